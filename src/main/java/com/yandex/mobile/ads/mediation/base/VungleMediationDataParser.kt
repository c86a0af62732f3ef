// Reads the Vungle ids (server extras), the banner size (server or local) and user consent (local).
package com.yandex.mobile.ads.mediation.base

/**
 * Values come only from the two maps given here; nothing is cached, so each parse method reads its
 * map again on every call.
 */
internal class VungleMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    /**
     * Returns null unless both server extras are present and not blank, so a missing or
     * whitespace-only app_id or placement_id rejects the pair and callers never get a partial
     * identifier.
     */
    fun parseVungleIdentifiers(): VungleIdentifiers? {
        val appId = serverExtras[APP_ID]
        val placementId = serverExtras[PLACEMENT_ID]
        return if (appId.isNullOrBlank() || placementId.isNullOrBlank()) null
        else VungleIdentifiers(appId, placementId)
    }

    /**
     * Server sizes are strings: "320" gives 320, while "320px", "" or a missing key give null.
     */
    fun parseServerAdWidth() = serverExtras[WIDTH]?.toIntOrNull()

    fun parseServerAdHeight() = serverExtras[HEIGHT]?.toIntOrNull()

    /**
     * Local sizes must already be Int; a value stored as a String or Long yields null and is not
     * converted.
     */
    fun parseLocalAdWidth() = localExtras[WIDTH] as? Int

    fun parseLocalAdHeight() = localExtras[HEIGHT] as? Int

    /**
     * Anything but a Boolean yields null, which the user data configurator treats as no consent
     * given and skips.
     */
    fun parseUserConsent() = localExtras[USER_CONSENT] as? Boolean

    private companion object {
        const val APP_ID = "app_id"
        const val PLACEMENT_ID = "placement_id"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val USER_CONSENT = "user_consent"
    }
}
