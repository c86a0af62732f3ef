// Reads the Google adapters' values from the host's extras (a missing or mistyped value is null).
package com.yandex.mobile.ads.mediation.base

class GoogleMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    /**
     * Only a missing key gives null. A blank ad unit id is returned as it is.
     */
    fun parseAdUnitId(): String? = serverExtras[AD_UNIT_ID]

    /**
     * "300" gives 300, while a non-numeric or missing value gives null.
     */
    fun parseServerAdWidth(): Int? = serverExtras[WIDTH]?.toIntOrNull()

    fun parseServerAdHeight(): Int? = serverExtras[HEIGHT]?.toIntOrNull()

    /**
     * Local sizes must be stored as Int objects, so any other type gives null.
     */
    fun parseLocalAdWidth(): Int? = localExtras[WIDTH] as? Int

    fun parseLocalAdHeight(): Int? = localExtras[HEIGHT] as? Int

    /**
     * The parse is strict, so only exactly "true" or "false" give a value.
     */
    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT]?.toString()?.toBooleanStrictOrNull()

    private companion object {
        const val AD_UNIT_ID = "ad_unit_id"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val USER_CONSENT = "user_consent"
    }
}
