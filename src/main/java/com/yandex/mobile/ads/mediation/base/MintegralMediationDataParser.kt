// Reads the Mintegral ids and bid id from the server extras and the user consent from the local extras.
package com.yandex.mobile.ads.mediation.base

internal class MintegralMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {
    fun parseMintegralIdentifiers(): MintegralIdentifiers? {
        // The key order here must match the destructuring below. Swapping either order would put
        // ids into the wrong fields.
        val ids = listOf(APP_ID, APP_KEY, PLACEMENT_ID, AD_UNIT_ID).map { serverExtras[it] }
        // If any of the four ids is missing or blank, the result is null.
        if (ids.any { it.isNullOrBlank() }) return null
        // These !! calls cannot throw, because the check above has already rejected every null.
        val (appId, appKey, placementId, adUnitId) = ids.map { it!! }
        return MintegralIdentifiers(appId, appKey, placementId, adUnitId)
    }

    /**
     * The bid id is not checked, so a blank value is returned as it is.
     */
    fun parseBidId(): String? = serverExtras[BID_ID]

    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT]?.toString()?.toBooleanStrictOrNull()

    private companion object {
        const val APP_ID = "app_id"
        const val APP_KEY = "app_key"
        const val PLACEMENT_ID = "placement_id"
        const val AD_UNIT_ID = "ad_unit_id"
        const val BID_ID = "bid_id"
        const val USER_CONSENT = "user_consent"
    }
}
