// Forwards AppLovin interstitial events to the host listener, handing a received ad to the adapter first.
package com.yandex.mobile.ads.mediation.interstitial

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory

/**
 * One object is registered for click, display, load and playback callbacks; the received ad goes
 * to the adapter through AppLovinLoadListener, and the events go to the host listener.
 */
internal class AppLovinInterstitialListener(
    private val errorFactory: AppLovinAdapterErrorFactory,
    private val mediatedInterstitialAdapter: AppLovinLoadListener,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
) : AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener, AppLovinAdVideoPlaybackListener {

    override fun adReceived(ad: AppLovinAd) {
        // The ad reaches the adapter before the host hears loaded, so a show triggered by
        // onInterstitialLoaded finds the ad in place.
        mediatedInterstitialAdapter.onAppLovinAdLoaded(ad)
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun failedToReceiveAd(errorCode: Int) {
        // The integer AppLovin error code is turned into the host's load error by the error
        // factory.
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(errorFactory.createLoadError(errorCode))
    }

    override fun adDisplayed(ad: AppLovinAd) {
        // One display event is reported as two host events, shown first and then impression.
        mediatedInterstitialAdapterListener.onInterstitialShown()
        mediatedInterstitialAdapterListener.onAdImpression()
    }

    override fun adHidden(ad: AppLovinAd) {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    override fun adClicked(ad: AppLovinAd) {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
    }

    /**
     * Playback callbacks are required by the interface but not forwarded.
     */
    override fun videoPlaybackBegan(ad: AppLovinAd) = Unit

    override fun videoPlaybackEnded(ad: AppLovinAd, percentViewed: Double, fullyWatched: Boolean) = Unit
}
