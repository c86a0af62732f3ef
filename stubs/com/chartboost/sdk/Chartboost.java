// Stand-in for the Chartboost SDK entry point: start, state, version and privacy.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.privacy.model.DataUseConsent;

/**
 * Start in this stub always succeeds unchecked and consent is dropped, unlike the SDK.
 */
public final class Chartboost {
    private static boolean started;

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = true;
            callback.onStartCompleted(null);
        });
    }

    public static boolean isSdkStarted() {
        return started;
    }

    public static String getSDKVersion() {
        return "9.8.0";
    }

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
    }
}
