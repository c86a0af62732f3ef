/*
 * Picks the largest Vungle banner size that fits the requested width and height: the server pair
 * when both values are there, else the local pair; null when no pair is given or no size fits.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.vungle.warren.AdConfig
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser

internal class VungleAdSizeConfigurator(
    private val bannerSizeUtils: AdColonyBannerSizeUtils = AdColonyBannerSizeUtils()
) {

    fun calculateAdSize(mediationDataParser: VungleMediationDataParser): AdConfig.AdSize? {
        val serverWidth = mediationDataParser.parseServerAdWidth()
        val serverHeight = mediationDataParser.parseServerAdHeight()
        val (width, height) = if (serverWidth != null && serverHeight != null) serverWidth to serverHeight
        else mediationDataParser.parseLocalAdWidth() to mediationDataParser.parseLocalAdHeight()
        if (width == null || height == null) return null

        val sizes = SUPPORTED_SIZES.associateBy { AdColonyBannerSize(it.width, it.height) }
        return bannerSizeUtils.findLargestSupportedSize(AdColonyBannerSize(width, height), sizes.keys)
            ?.let { sizes[it] }
    }

    private companion object {
        val SUPPORTED_SIZES = listOf(
            AdConfig.AdSize.BANNER,
            AdConfig.AdSize.BANNER_SHORT,
            AdConfig.AdSize.BANNER_LEADERBOARD,
            AdConfig.AdSize.VUNGLE_MREC,
        )
    }
}
