// Stand-in for the mediation host's rewarded API.
package com.monetization.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo

class MediatedReward(val amount: Int, val type: String) {
    override fun toString() = "MediatedReward($amount $type)"
}

interface MediatedRewardedAdapterListener {
    fun onRewardedAdLoaded()
    fun onRewardedAdFailedToLoad(error: MediatedAdRequestError)
    fun onRewardedAdShown()
    fun onRewardedAdDismissed()
    fun onRewardedAdClicked()
    fun onRewardedAdLeftApplication()
    fun onRewarded(reward: MediatedReward?)
    fun onAdImpression()
}

abstract class MediatedRewardedAdapter {
    abstract val adapterInfo: MediatedAdapterInfo
    abstract val isLoaded: Boolean
    abstract fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    )
    abstract fun showRewardedAd(activity: Activity)
    abstract fun onInvalidate()
    open fun shouldTrackImpressionAutomatically(): Boolean = true
}
