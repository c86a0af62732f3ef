// Forwards AppLovin rewarded load, display, reward and click events to the host listener.
package com.yandex.mobile.ads.mediation.rewarded

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory

/**
 * One object is registered for load, reward, playback, display and click callbacks and forwards
 * them to the host rewarded listener.
 */
internal class AppLovinRewardedListener(
    private val errorFactory: AppLovinAdapterErrorFactory,
    private val listener: MediatedRewardedAdapterListener
) : AppLovinAdLoadListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener,
    AppLovinAdDisplayListener, AppLovinAdClickListener {

    override fun adReceived(ad: AppLovinAd) {
        // The received ad is not kept here; only the host is told.
        listener.onRewardedAdLoaded()
    }

    override fun failedToReceiveAd(errorCode: Int) {
        // The integer AppLovin error code is converted by the error factory.
        listener.onRewardedAdFailedToLoad(errorFactory.createLoadError(errorCode))
    }

    /**
     * One display event becomes shown, then impression.
     */
    override fun adDisplayed(ad: AppLovinAd) {
        listener.onRewardedAdShown()
        listener.onAdImpression()
    }

    override fun adHidden(ad: AppLovinAd) {
        listener.onRewardedAdDismissed()
    }

    override fun adClicked(ad: AppLovinAd) {
        listener.onRewardedAdClicked()
    }

    /**
     * Verified rewards are reported with a null reward; the response map is ignored.
     */
    override fun userRewardVerified(ad: AppLovinAd, response: Map<String, String>) {
        listener.onRewarded(null)
    }

    /**
     * Playback callbacks are required by the interfaces but not forwarded.
     */
    override fun videoPlaybackBegan(ad: AppLovinAd) = Unit

    override fun videoPlaybackEnded(ad: AppLovinAd, percentViewed: Double, fullyWatched: Boolean) = Unit
}
