// Stand-in for Chartboost's rewarded ad.
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.*;

/**
 * Unlike the SDK, cache succeeds whenever the SDK has started, and show posts shown, impression,
 * reward and dismiss together, playing nothing.
 */
public class Rewarded implements Ad {
    private final RewardedCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cached;

    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        this.callback = callback;
    }

    @Override
    public void cache() {
        cached = Chartboost.isSdkStarted();
        handler.post(() -> callback.onAdLoaded(new CacheEvent(), cached ? null : new CacheError()));
    }

    @Override
    public void show() {
        boolean wasCached = cached;
        cached = false;
        handler.post(() -> {
            if (!wasCached) {
                callback.onAdShown(new ShowEvent(), new ShowError(ShowError.Code.NO_CACHED_AD));
                return;
            }
            callback.onAdShown(new ShowEvent(), null);
            callback.onImpressionRecorded(new ImpressionEvent());
            callback.onRewardEarned(new RewardEvent());
            callback.onAdDismiss(new DismissEvent());
        });
    }

    @Override
    public boolean isCached() {
        return cached;
    }
}
