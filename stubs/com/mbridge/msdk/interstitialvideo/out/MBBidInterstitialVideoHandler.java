// Stand-in for the Mintegral SDK's interstitial video handler that loads a bid.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MBBidInterstitialVideoHandler {
    private InterstitialVideoListener listener;
    private boolean ready;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
    }

    /**
     * Ignores the bid token and always succeeds, unlike Mintegral's network load.
     */
    public void loadFromBid(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onVideoLoadSuccess();
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    public void showFromBid() {
        ready = false;
        listener.onAdShow();
        listener.onAdClose();
    }
}
