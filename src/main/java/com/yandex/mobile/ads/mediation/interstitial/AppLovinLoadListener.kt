// Takes the ad that an AppLovin interstitial load received, so the adapter can show it later.
package com.yandex.mobile.ads.mediation.interstitial

import com.applovin.sdk.AppLovinAd

internal interface AppLovinLoadListener {
    fun onAppLovinAdLoaded(appLovinAd: AppLovinAd)
}
