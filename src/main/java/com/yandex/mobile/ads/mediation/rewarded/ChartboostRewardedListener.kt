// Forwards a Chartboost rewarded ad's show-side events to the host; the load result comes from ChartboostAdLoader.
package com.yandex.mobile.ads.mediation.rewarded

import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.RewardEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory

internal class ChartboostRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: ChartboostAdapterErrorFactory
) : RewardedCallback {

    /**
     * The load result is ignored here; this listener only handles events after loading.
     */
    override fun onAdLoaded(event: CacheEvent, error: CacheError?) = Unit

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        // A show error is reported through onRewardedAdFailedToLoad, built with createShowError;
        // without an error the ad counts as shown.
        if (error == null) {
            adapterListener.onRewardedAdShown()
        } else {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createShowError(error))
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        adapterListener.onAdImpression()
    }

    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        // Clicks are forwarded even when a click error is present.
        adapterListener.onRewardedAdClicked()
    }

    override fun onAdDismiss(event: DismissEvent) {
        adapterListener.onRewardedAdDismissed()
    }

    override fun onRewardEarned(event: RewardEvent) {
        // The earned reward is reported as null, with no amount or type.
        adapterListener.onRewarded(null)
    }
}
