// Stand-in for Chartboost's banner callback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.*;

/**
 * Lacks the SDK's onAdRequestedToShow callback.
 */
public interface BannerCallback {
    void onAdLoaded(CacheEvent event, CacheError error);

    void onAdShown(ShowEvent event, ShowError error);

    void onAdClicked(ClickEvent event, ClickError error);

    void onImpressionRecorded(ImpressionEvent event);
}
