// Creates Chartboost banners.
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Banner

/**
 * Passes the listener as the banner's callback and the given mediation info to the constructor.
 */
internal class ChartboostBannerAdFactory {

    /**
     * The result is typed nullable, and this body returns the constructed banner.
     */
    fun createBannerAd(
        context: Context,
        location: String,
        size: Banner.BannerSize,
        listener: ChartboostBannerAdListener,
        mediation: Mediation
    ): Banner? = Banner(context, location, size, listener, mediation)
}
