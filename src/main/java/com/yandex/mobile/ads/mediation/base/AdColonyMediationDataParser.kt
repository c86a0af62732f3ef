// Reads the AdColony banner width and height from the server extras and from the local extras.
package com.yandex.mobile.ads.mediation.base

internal class AdColonyMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    fun parseServerAdWidth() = serverExtras[WIDTH]?.toIntOrNull()

    fun parseServerAdHeight() = serverExtras[HEIGHT]?.toIntOrNull()

    fun parseLocalAdWidth() = localExtras[WIDTH] as? Int

    fun parseLocalAdHeight() = localExtras[HEIGHT] as? Int

    private companion object {
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }
}
