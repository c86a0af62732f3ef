// Stand-in for the Mintegral SDK's entry point: configuration, init and consent.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> config = new HashMap<>();
        config.put("app_id", appId);
        config.put("app_key", appKey);
        return config;
    }

    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        // Always reports success; Mintegral may call onInitFail instead.
        new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
    }

    public void setConsentStatus(Context context, int status) {
    }
}
