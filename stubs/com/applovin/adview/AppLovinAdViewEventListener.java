// Stand-in for the AppLovin banner view event listener.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinAdViewEventListener {
    void adLeftApplication(AppLovinAd ad, AppLovinAdView adView);
}
