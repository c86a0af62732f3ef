/*
 * Holds a banner width and height in DP as a plain value with area, fit testing and value-based
 * equality, so sizes can be compared and searched without the AdColony SDK.
 */
package com.yandex.mobile.ads.mediation.banner.size

/**
 * Size of banner, similar to [AdColonyAdSize], but is available without SDK initialization.
 *
 * @param width Banner width in DP.
 * @param height Banner height in DP.
 */
internal class AdColonyBannerSize(
    val width: Int,
    val height: Int
) {
    /**
     * Computed once at construction and used to rank candidates by size, so 320 by 50 gives 16000.
     */
    val area: Int = width * height

    /**
     * Checking the provided banner width and height to not exceed the screen size.
     *
     * @param outerWidth   Available width on the screen.
     * @param outerHeight  Available height on the screen.
     * @return true if configured size fits in provided available width and height, otherwise - false
     */
    fun isFitIn(outerWidth: Int, outerHeight: Int): Boolean {
        // Both edges must be no larger, and equal edges count as fitting, so 320 by 50 fits in 320
        // by 50.
        return width <= outerWidth && height <= outerHeight
    }

    /**
     * Sizes are equal when width and height match, consistent with hashCode, so equal sizes hash
     * alike in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AdColonyBannerSize) {
            return false
        }
        return width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "BannerSize(width = $width, height = $height)"
    }
}
