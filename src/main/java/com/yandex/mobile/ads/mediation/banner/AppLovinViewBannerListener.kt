// Forwards the AppLovin banner view's load, display, click and view events to the host listener.
package com.yandex.mobile.ads.mediation.banner

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory

/**
 * One object serves all four AppLovin listener interfaces and always reports the view it was built
 * with.
 */
internal class AppLovinViewBannerListener(
    private val adView: AppLovinAdView,
    private val errorFactory: AppLovinAdapterErrorFactory,
    private val listener: MediatedBannerAdapter.MediatedBannerAdapterListener
) : AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener, AppLovinAdViewEventListener {

    override fun adReceived(ad: AppLovinAd) {
        // The ad is rendered before the host is told, so onAdLoaded gets a view that already holds
        // it.
        adView.renderAd(ad)
        listener.onAdLoaded(adView)
    }

    override fun failedToReceiveAd(errorCode: Int) {
        // The AppLovin error code is converted by the factory before it reaches the host.
        listener.onAdFailedToLoad(errorFactory.createLoadError(errorCode))
    }

    override fun adClicked(ad: AppLovinAd) {
        listener.onAdClicked()
    }

    override fun adDisplayed(ad: AppLovinAd) {
        // Display is reported to the host as an impression.
        listener.onAdImpression()
    }

    /**
     * Hiding is not forwarded.
     */
    override fun adHidden(ad: AppLovinAd) = Unit

    /**
     * The parameter shadows the field; the host is not told which view it came from.
     */
    override fun adLeftApplication(ad: AppLovinAd, adView: AppLovinAdView) {
        listener.onAdLeftApplication()
    }
}
