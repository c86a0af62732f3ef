// Forwards the rewarded video callbacks of one ironSource instance to the host's rewarded listener.
package com.yandex.mobile.ads.mediation.rewarded

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory

/**
 * Receives the callbacks that IronSourceRewardedManager routes to it by instance id and relays
 * each one to the host listener.
 */
internal class IronSourceRewardedListener(
    private val instanceId: String,
    private val listener: MediatedRewardedAdapterListener,
    private val errorFactory: IronSourceErrorFactory = IronSourceErrorFactory(),
) : ISDemandOnlyRewardedVideoListener {
    override fun onRewardedVideoAdLoadSuccess(id: String) = listener.onRewardedAdLoaded()
    /**
     * The error factory builds a host load error from the ironSource error.
     */
    override fun onRewardedVideoAdLoadFailed(id: String, error: IronSourceError) =
        listener.onRewardedAdFailedToLoad(errorFactory.createLoadError(error))
    /**
     * Opening counts as both shown and impression, in that order, because no other callback here
     * reports an impression.
     */
    override fun onRewardedVideoAdOpened(id: String) {
        listener.onRewardedAdShown()
        listener.onAdImpression()
    }
    override fun onRewardedVideoAdClicked(id: String) = listener.onRewardedAdClicked()
    /**
     * Reward details are not forwarded; the host gets a null reward.
     */
    override fun onRewardedVideoAdRewarded(id: String) = listener.onRewarded(null)
    override fun onRewardedVideoAdClosed(id: String) = listener.onRewardedAdDismissed()
}
