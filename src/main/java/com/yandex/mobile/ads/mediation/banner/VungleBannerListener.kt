/*
 * Takes a loaded Vungle banner to the host: on load it gets the view from Banners, hands it to the
 * adapter's consumer and reports it; then forwards impressions, clicks and errors.
 */
package com.yandex.mobile.ads.mediation.banner

import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory

/**
 * Serves as both the load callback and the play callback. bannerSize is the size asked of
 * Banners.getBanner once the placement has loaded.
 */
internal class VungleBannerListener(
    private val bannerAdapterListener: MediatedBannerAdapterListener,
    private val errorFactory: VungleAdapterErrorFactory,
    private val externalViewConsumer: AdViewConsumer,
    private val bannerSize: AdConfig.AdSize,
) : LoadAdCallback, PlayAdCallback {

    override fun onAdLoad(placementId: String) {
        // Passing this registers the same object as the play callback, so the banner's impression
        // and click events come back to the methods below.
        val banner = Banners.getBanner(placementId, bannerSize, this)
        if (banner != null) {
            // The consumer gets the view before the host is told the ad loaded, so the owner
            // already holds the view when onAdLoaded reaches the host.
            externalViewConsumer.adViewReceived(banner)
            bannerAdapterListener.onAdLoaded(banner)
        } else {
            // A missing banner is turned into a VungleException and routed through onError, so it
            // is converted the same way as the SDK's own load errors.
            onError(placementId, VungleException("No banner for placement $placementId"))
        }
    }

    /**
     * Both callback interfaces declare onError and both land here. Every error is therefore
     * reported to the host as a load failure through convertUnknownError.
     */
    override fun onError(placementId: String, exception: VungleException) {
        bannerAdapterListener.onAdFailedToLoad(errorFactory.convertUnknownError(exception))
    }

    /**
     * Start and end events have no counterpart on the host listener, so they are ignored.
     */
    override fun onAdStart(placementId: String) = Unit

    override fun onAdViewed(placementId: String) = bannerAdapterListener.onAdImpression()

    override fun onAdClick(placementId: String) = bannerAdapterListener.onAdClicked()

    override fun onAdLeftApplication(placementId: String) = bannerAdapterListener.onAdLeftApplication()

    override fun onAdEnd(placementId: String) = Unit

    /**
     * Lets the owner receive and keep the VungleBanner view once it is fetched.
     */
    interface AdViewConsumer {
        fun adViewReceived(adView: VungleBanner)
    }
}
