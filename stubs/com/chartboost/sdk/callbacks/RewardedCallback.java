// Stand-in for Chartboost's rewarded callback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.*;

/**
 * Lacks the SDK's onAdRequestedToShow callback.
 */
public interface RewardedCallback {
    void onAdLoaded(CacheEvent event, CacheError error);

    void onAdShown(ShowEvent event, ShowError error);

    void onAdClicked(ClickEvent event, ClickError error);

    void onImpressionRecorded(ImpressionEvent event);

    void onAdDismiss(DismissEvent event);

    void onRewardEarned(RewardEvent event);
}
