// Stand-in for the AppLovin ad service: loads ads by zone or bid token and gives bid tokens.
package com.applovin.sdk;

public class AppLovinAdService {
    private final String sdkKey;

    AppLovinAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        listener.adReceived(new AppLovinAd() {});
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        listener.adReceived(new AppLovinAd() {});
    }

    public String getBidToken() {
        return "bid_token_" + sdkKey;
    }
}
