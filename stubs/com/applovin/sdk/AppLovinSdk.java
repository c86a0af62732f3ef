// Stand-in for the AppLovin SDK entry point.
package com.applovin.sdk;

import android.content.Context;

/**
 * Unlike the SDK, each getInstance call gives a new object, and initialization completes at once.
 */
public class AppLovinSdk {
    public static final String VERSION = "13.0.0";

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    private final AppLovinAdService adService;
    public String mediationProvider;

    private AppLovinSdk(String sdkKey) {
        adService = new AppLovinAdService(sdkKey);
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(sdkKey);
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        listener.onSdkInitialized();
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
