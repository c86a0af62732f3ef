// Reads the AppLovin MAX identifiers from the extras.
package com.yandex.mobile.ads.mediation.base

internal class AppLovinMaxMediationDataParser(
    localExtras: Map<String, *>,
    serverExtras: Map<String, String>
) : AppLovinBaseMediationDataParser(localExtras, serverExtras) {

    /**
     * Both keys are read only from the server extras, and the result is null if either is absent.
     * Values are not checked for blankness.
     */
    fun parseAppLovinIdentifiers(): AppLovinMaxIdentifiers? {
        val sdkKey = serverExtras[SDK_KEY] ?: return null
        val adUnitId = serverExtras[AD_UNIT_ID] ?: return null
        return AppLovinMaxIdentifiers(sdkKey, adUnitId)
    }

    private companion object {
        const val AD_UNIT_ID = "ad_unit_id"
    }
}
