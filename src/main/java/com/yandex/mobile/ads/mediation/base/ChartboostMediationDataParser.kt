// Reads the Chartboost ids, sizes and privacy flags from the server and local extras.
package com.yandex.mobile.ads.mediation.base

internal class ChartboostMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    /**
     * Returns null when the app id or signature is missing or blank; the location is optional.
     */
    fun parseChartboostIdentifiers(): ChartboostIdentifiers? {
        val appId = serverExtras[APP_ID]?.takeIf { it.isNotBlank() } ?: return null
        val appSignature = serverExtras[APP_SIGNATURE]?.takeIf { it.isNotBlank() } ?: return null
        // The location passes through unchecked, even when blank; ChartboostLocationProvider swaps
        // a null or blank one for "Default".
        return ChartboostIdentifiers(appId, appSignature, serverExtras[LOCATION])
    }

    /**
     * Server sizes arrive as strings: "320" gives 320, while "320px" or a missing key gives null.
     */
    fun parseServerAdWidth() = serverExtras[WIDTH]?.toIntOrNull()

    fun parseServerAdHeight() = serverExtras[HEIGHT]?.toIntOrNull()

    /**
     * The local value must already be an Int, so a Long or the string "320" gives null.
     */
    fun parseLocalAdWidth() = localExtras[WIDTH] as? Int

    fun parseLocalAdHeight() = localExtras[HEIGHT] as? Int

    /**
     * Reading through toString accepts both Boolean true and the string "true". The strict parse
     * is case-sensitive, so "TRUE" or "yes" give null.
     */
    fun parseUserConsent() = localExtras[USER_CONSENT]?.toString()?.toBooleanStrictOrNull()

    fun parseAgeRestrictedUser() = localExtras[AGE_RESTRICTED_USER]?.toString()?.toBooleanStrictOrNull()

    private companion object {
        const val APP_ID = "app_id"
        const val APP_SIGNATURE = "app_signature"
        const val LOCATION = "location"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val USER_CONSENT = "user_consent"
        const val AGE_RESTRICTED_USER = "age_restricted_user"
    }
}
