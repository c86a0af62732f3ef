// Reads what both AppLovin parsers share from the extras: privacy flags and the banner size.
package com.yandex.mobile.ads.mediation.base

internal abstract class AppLovinBaseMediationDataParser(
    protected val localExtras: Map<String, *>,
    protected val serverExtras: Map<String, String>
) {

    /**
     * Read only from the local extras. The value is turned into a string and parsed strictly, so a
     * Boolean or the exact strings "true" or "false" give a value, while "TRUE", "1" or a missing
     * key give null.
     */
    fun parseUserConsent() = localExtras[USER_CONSENT]?.toString()?.toBooleanStrictOrNull()

    fun parseAgeRestrictedUser() = localExtras[AGE_RESTRICTED_USER]?.toString()?.toBooleanStrictOrNull()

    fun parseServerAdWidth() = serverExtras[WIDTH]?.toIntOrNull()

    fun parseServerAdHeight() = serverExtras[HEIGHT]?.toIntOrNull()

    /**
     * The local value is converted through toString, so both the Int 320 and the String "320" give
     * 320, while 320.5 gives null.
     */
    fun parseLocalAdWidth() = localExtras[WIDTH]?.toString()?.toIntOrNull()

    fun parseLocalAdHeight() = localExtras[HEIGHT]?.toString()?.toIntOrNull()

    companion object {
        // Public, so the bidder token loader can read the SDK key from its token extras.
        const val SDK_KEY = "sdk_key"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val USER_CONSENT = "user_consent"
        const val AGE_RESTRICTED_USER = "age_restricted_user"
    }
}
