// Picks the largest Chartboost banner size that fits the server size, or else the local one.
package com.yandex.mobile.ads.mediation.banner.size

import com.chartboost.sdk.ads.Banner
import com.yandex.mobile.ads.mediation.base.ChartboostMediationDataParser

internal class ChartboostAdSizeConfigurator {

    fun calculateAdSize(mediationDataParser: ChartboostMediationDataParser): Banner.BannerSize? {
        val serverWidth = mediationDataParser.parseServerAdWidth()
        val serverHeight = mediationDataParser.parseServerAdHeight()
        // The server pair is used only when both values parse; otherwise both local values are
        // taken, and a server value is never mixed with a local one. For example, a server width
        // of 320 with no server height falls back to the local pair.
        val (width, height) = if (serverWidth != null && serverHeight != null) {
            serverWidth to serverHeight
        } else {
            mediationDataParser.parseLocalAdWidth() to mediationDataParser.parseLocalAdHeight()
        }
        if (width == null || height == null) return null
        // Keeps only the entries whose width and height both fit within the requested size, then
        // returns the one with the largest area. The result is null when no entry fits.
        return Banner.BannerSize.entries
            .filter { it.width <= width && it.height <= height }
            .maxByOrNull { it.width * it.height }
    }
}
