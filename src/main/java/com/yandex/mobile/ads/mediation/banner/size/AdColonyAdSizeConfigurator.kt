/*
 * Turns a width and height read from an AdColony mediation data parser into an AdColonyAdSize for
 * a banner request. The server pair wins only when both of its values are present. Otherwise the
 * local pair is used, even if the server pair had one value. The chosen pair must also fit on the
 * screen, measured in DP by AdColonyBannerSizeUtils, or the result is null.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.adcolony.sdk.AdColonyAdSize
import com.yandex.mobile.ads.mediation.base.AdColonyMediationDataParser

/**
 * The class responsible of configuring [AdColonyAdSize].
 */
internal class AdColonyAdSizeConfigurator(
    private val bannerSizeUtils: AdColonyBannerSizeUtils = AdColonyBannerSizeUtils()
) {

    /**
     * Configure banner [AdColonyAdSize]
     *
     * @param width ad width
     * @param height ad height
     */
    private fun configureAdSize(width: Int?, height: Int?): AdColonyAdSize? {
        // Either dimension missing means no size is built, so a pair with only a width yields null
        // rather than a partial size.
        if (width == null || height == null) {
            return null
        }

        // For example, 320 by 50 on a screen 360 DP wide and 640 DP high fits and becomes
        // AdColonyAdSize(320, 50), while 400 by 50 on that screen gives null.
        return AdColonyBannerSize(width = width, height = height).let { bannerSize ->
            if (bannerSizeUtils.isBannerFitInScreenBounds(bannerSize)) {
                AdColonyAdSize(bannerSize.width, bannerSize.height)
            } else {
                null
            }
        }
    }

    /**
     * Check if need to use server ad size.
     *
     * @return true or false.
     */
    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean =
        serverAdWidth != null && serverAdHeight != null

    /**
     * Calculating AdColony AdSize.
     *
     * @param mediationDataParser server ad width and height to request an ad.
     * @return calculated [AdColonyAdSize] or null otherwise.
     */
    fun calculateAdSize(
        mediationDataParser: AdColonyMediationDataParser
    ): AdColonyAdSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()

        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        return if (shouldUseServerAdSize(
                serverAdWidth = serverAdWidth, serverAdHeight = serverAdHeight
            )
        ) {
            configureAdSize(width = serverAdWidth, height = serverAdHeight)
        } else {
            // Reached whenever either server value is null; a single missing server value is never
            // filled in from the local pair.
            configureAdSize(width = localAdWidth, height = localAdHeight)
        }
    }
}
