// Forwards InMobi full-screen ad events to the host's rewarded listener.
package com.yandex.mobile.ads.mediation.rewarded

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.InMobiAdapterErrorConverter

/**
 * Maps each InMobi interstitial event one-to-one onto the rewarded host listener given at
 * construction; the InMobiInterstitial, metadata and parameter arguments are not passed on.
 */
internal class InMobiRewardedAdListener(
    private val listener: MediatedRewardedAdapterListener,
    private val errorConverter: InMobiAdapterErrorConverter = InMobiAdapterErrorConverter(),
) : InterstitialAdEventListener() {

    override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) = listener.onRewardedAdLoaded()

    /**
     * The request status is converted to a host request error before it is reported.
     */
    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) =
        listener.onRewardedAdFailedToLoad(errorConverter.toAdRequestError(status))

    override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) = listener.onRewardedAdShown()

    /**
     * Impression is reported apart from onAdDisplayed, so the host gets shown and impression as
     * two events.
     */
    override fun onAdImpression(ad: InMobiInterstitial) = listener.onAdImpression()

    /**
     * Click parameters are not passed on.
     */
    override fun onAdClicked(ad: InMobiInterstitial, params: Map<Any, Any>) = listener.onRewardedAdClicked()

    /**
     * The InMobi rewards map is dropped, so the host receives onRewarded with a null reward.
     */
    override fun onRewardsUnlocked(ad: InMobiInterstitial, rewards: Map<Any, Any>) = listener.onRewarded(null)

    override fun onAdDismissed(ad: InMobiInterstitial) = listener.onRewardedAdDismissed()

    override fun onUserLeftApplication(ad: InMobiInterstitial) = listener.onRewardedAdLeftApplication()
}
