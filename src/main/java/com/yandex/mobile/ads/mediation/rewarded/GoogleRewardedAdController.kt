// The RewardedAd load callback: keeps the ad, shows it and forwards its events and reward to the host.
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.monetization.ads.mediation.rewarded.MediatedReward
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

/**
 * Besides being the load callback, the controller is the reward listener passed to show, so
 * rewards come back through onUserEarnedReward.
 */
class GoogleRewardedAdController(
    private val errorHandler: GoogleRewardedErrorHandler,
    private val listener: MediatedRewardedAdapterListener,
) : RewardedAdLoadCallback(), OnUserEarnedRewardListener {

    private var rewardedAd: RewardedAd? = null

    override fun onAdLoaded(ad: RewardedAd) {
        // Callbacks are attached before the ad is stored and the host is told, so a show started
        // from onRewardedAdLoaded reports its events.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onRewardedAdShown()
            override fun onAdImpression() = listener.onAdImpression()
            override fun onAdClicked() = listener.onRewardedAdClicked()
            override fun onAdDismissedFullScreenContent() = listener.onRewardedAdDismissed()
        }
        rewardedAd = ad
        listener.onRewardedAdLoaded()
    }

    /**
     * A failed load leaves rewardedAd null, so isLoaded stays false.
     */
    override fun onAdFailedToLoad(error: LoadAdError) = errorHandler.handleOnAdFailedToLoad(error, listener)

    /**
     * The SDK reward's amount and type are forwarded as a MediatedReward.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) =
        listener.onRewarded(MediatedReward(rewardItem.amount, rewardItem.type))

    fun isLoaded() = rewardedAd != null

    fun showRewardedAd(activity: Activity) {
        // Passing this routes the reward to onUserEarnedReward; nothing happens when nothing has
        // loaded.
        rewardedAd?.show(activity, this)
    }

    fun destroy() {
        // The callback is detached before the reference is dropped, so events from this ad no
        // longer reach the host.
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
    }
}
