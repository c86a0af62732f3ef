// Reads the Unity Ads identifiers from the server extras and the banner size from either extras.
package com.yandex.mobile.ads.mediation.base

internal class UnityAdsMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    fun parseUnityAdsIdentifier() = UnityAdsIdentifier(serverExtras[GAME_ID], serverExtras[PLACEMENT_ID])

    fun parseServerAdWidth() = serverExtras[WIDTH]?.toIntOrNull()

    fun parseServerAdHeight() = serverExtras[HEIGHT]?.toIntOrNull()

    fun parseLocalAdWidth() = localExtras[WIDTH] as? Int

    fun parseLocalAdHeight() = localExtras[HEIGHT] as? Int

    private companion object {
        const val GAME_ID = "game_id"
        const val PLACEMENT_ID = "placement_id"
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }
}
