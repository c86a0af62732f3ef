// Stand-in for the InMobi SDK's full-screen (interstitial and rewarded) ad.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import java.util.Collections;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    public void load(byte[] response) {
        load();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Fires these callbacks at once with a fixed reward; InMobi reports them as the user watches a
     * full-screen ad.
     */
    public void show() {
        ready = false;
        listener.onAdDisplayed(this, new AdMetaInfo());
        listener.onAdImpression(this);
        listener.onRewardsUnlocked(this, Collections.<Object, Object>singletonMap("coins", 1));
        listener.onAdDismissed(this);
    }
}
