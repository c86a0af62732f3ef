// Forwards a Unity Ads banner view's callbacks to the host's banner listener, its impression included.
package com.yandex.mobile.ads.mediation.banner

import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory

/**
 * Maps each BannerView callback one to one onto the host listener; the BannerView passed to
 * onBannerLoaded is the view reported as loaded.
 */
internal class UnityAdsViewListener(
    private val listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: UnityAdsErrorFactory,
) : BannerView.IListener {
    override fun onBannerLoaded(bannerAdView: BannerView) = listener.onAdLoaded(bannerAdView)
    /**
     * onBannerShown is what counts as the impression, so the host registers an impression when the
     * banner is shown.
     */
    override fun onBannerShown(bannerAdView: BannerView) = listener.onAdImpression()
    override fun onBannerClick(bannerAdView: BannerView) = listener.onAdClicked()
    /**
     * Only BannerErrorCode.NO_FILL makes the second argument true; every other code gives false.
     * For example, a NO_FILL error becomes createLoadError(message, true).
     */
    override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) = listener.onAdFailedToLoad(
        errorFactory.createLoadError(errorInfo.errorMessage, errorInfo.errorCode == BannerErrorCode.NO_FILL)
    )
    override fun onBannerLeftApplication(bannerAdView: BannerView) = listener.onAdLeftApplication()
}
