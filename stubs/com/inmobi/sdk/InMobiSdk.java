// Stand-in for the InMobi SDK entry point: init, privacy, bidder token and version.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    public static JSONObject gdprConsent;
    public static Boolean ageRestricted;
    private static String accountId;

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        Error error = accountId.trim().isEmpty() ? new Error("Account id is blank") : null;
        if (error == null) {
            InMobiSdk.accountId = accountId;
            gdprConsent = consent;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(error));
    }

    public static boolean isSDKInitialized() {
        return accountId != null;
    }

    public static String getToken(Map<String, String> extras, String keywords) {
        // Builds a readable token from the account id and extras; the InMobi SDK returns an opaque
        // bidding token.
        return accountId == null ? null : "token:" + accountId + (extras == null ? "" : extras);
    }

    public static void updateGDPRConsent(JSONObject consent) {
        gdprConsent = consent;
    }

    public static void setIsAgeRestricted(boolean restricted) {
        ageRestricted = restricted;
    }

    public static String getVersion() {
        return "10.8.0";
    }
}
