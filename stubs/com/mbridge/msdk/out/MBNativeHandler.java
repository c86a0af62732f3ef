// Stand-in for the Mintegral SDK's native ad handler.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler {
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        answer(properties, "", listener);
    }

    static void answer(Map<String, Object> properties, String bid, NativeListener.NativeAdListener listener) {
        List<Campaign> campaigns = new ArrayList<>();
        // Makes up ad_num campaigns, one by default, and never calls onAdLoadError; Mintegral
        // fetches real ones over the network.
        int count = (Integer) properties.getOrDefault("ad_num", 1);
        for (int i = 0; i < count; i++) campaigns.add(new Campaign("ad of " + properties.get("unit_id") + bid));
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(campaigns, 0));
    }
}
