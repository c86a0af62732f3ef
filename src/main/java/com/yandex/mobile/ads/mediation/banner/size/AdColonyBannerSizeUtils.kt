/*
 * Provides two size checks for banners: picking the largest supported size that fits inside a
 * requested size, and testing whether a size fits the current screen in DP.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Banner size helper utils.
 */
internal class AdColonyBannerSizeUtils {

    /**
     * Find the largest supported size within the ad size.
     *
     * @param requested requested banner ad size.
     * @param supported list of supported sizes.
     */
    fun findLargestSupportedSize(
        requested: AdColonyBannerSize,
        supported: Collection<AdColonyBannerSize>
    ): AdColonyBannerSize? {
        // Candidates wider or taller than the requested size are dropped, then the one with the
        // greatest area wins, and an empty or fully filtered collection gives null. With a request
        // of 320 by 100 and candidates 300 by 250, 320 by 50 and 300 by 100, the survivors have
        // areas 16000 and 30000, so 300 by 100 is returned.
        return supported
            .asSequence()
            .filter {
                it.isFitIn(outerWidth = requested.width, outerHeight = requested.height)
            }
            .maxByOrNull { it.area }
    }

    /**
     * Checking the provided banner width and height to not exceed the screen size.
     *
     * @return true if configured size fits in provided available width and height, otherwise - false
     */
    fun isBannerFitInScreenBounds(requested: AdColonyBannerSize): Boolean {
        // System resources describe the whole display, not a window. Dividing pixels by density
        // and rounding converts to DP, so 1080 pixels at density 3.0 gives 360.
        val displayMetrics = Resources.getSystem().displayMetrics

        return requested.isFitIn(
            outerWidth = (displayMetrics.widthPixels / displayMetrics.density).roundToInt(),
            outerHeight = (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
        )
    }
}
