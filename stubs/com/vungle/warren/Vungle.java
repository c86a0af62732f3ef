// Stand-in for the Vungle SDK's entry point: init, consent, interstitial load (answered on the main looper) and play.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;

public final class Vungle {
    public enum Consent { OPTED_IN, OPTED_OUT }

    static Context context;
    static final Set<String> loaded = new HashSet<>();

    public static void init(String appId, Context appContext, InitCallback callback) {
        if (appId.trim().isEmpty()) {
            callback.onError(new VungleException("Invalid app id"));
            return;
        }
        context = appContext;
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    /**
     * Empty here; the real SDK keeps the consent status for its requests.
     */
    public static void updateConsentStatus(Consent consent, String consentMessageVersion) {
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (!isInitialized()) {
            callback.onError(placementId, new VungleException("Vungle is not initialized"));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(placementId);
            callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    /**
     * Fires start, viewed and end at once without showing anything, unlike the real SDK, which
     * opens a full-screen ad.
     */
    public static void playAd(String placementId, AdConfig settings, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) {
            callback.onError(placementId, new VungleException("No ad to play"));
            return;
        }
        callback.onAdStart(placementId);
        callback.onAdViewed(placementId);
        callback.onAdEnd(placementId);
    }
}
