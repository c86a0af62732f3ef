// Stand-in for Chartboost's banner ad, a view of a fixed size.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.*;

/**
 * Unlike the SDK, cache succeeds whenever the SDK has started, with no request, and show only
 * posts shown and impression callbacks; clicks are never reported.
 */
public class Banner extends FrameLayout implements Ad {
    public enum BannerSize {
        STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90);

        public final int width, height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final BannerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cached;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
        this.callback = callback;
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
    }

    @Override
    public void cache() {
        cached = Chartboost.isSdkStarted();
        handler.post(() -> callback.onAdLoaded(new CacheEvent(), cached ? null : new CacheError()));
    }

    @Override
    public void show() {
        handler.post(() -> {
            callback.onAdShown(new ShowEvent(), cached ? null : new ShowError(ShowError.Code.NO_CACHED_AD));
            if (cached) callback.onImpressionRecorded(new ImpressionEvent());
        });
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    public void detach() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        cached = false;
    }
}
