// Reads the AppLovin identifiers and the bid id from the extras.
package com.yandex.mobile.ads.mediation.base

internal class AppLovinMediationDataParser(
    localExtras: Map<String, *>,
    serverExtras: Map<String, String>
) : AppLovinBaseMediationDataParser(localExtras, serverExtras) {

    /**
     * The result is null when either the SDK key or the zone id is missing from the server extras;
     * the local extras are not consulted.
     */
    fun parseAppLovinIdentifiers(): AppLovinIdentifiers? {
        val sdkKey = serverExtras[SDK_KEY] ?: return null
        val zoneId = serverExtras[ZONE_ID] ?: return null
        return AppLovinIdentifiers(sdkKey, zoneId)
    }

    /**
     * Optional and read separately: it is null when absent and is not needed for
     * parseAppLovinIdentifiers to succeed.
     */
    fun parseBidId() = serverExtras[BID_ID]

    private companion object {
        const val ZONE_ID = "zone_id"
        const val BID_ID = "bid_id"
    }
}
