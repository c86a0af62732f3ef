// Builds the AppLovin banner view, the MAX banner view and the MAX rewarded ad.
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import android.content.Context
import com.applovin.adview.AppLovinAdView
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

/**
 * Each method passes its arguments straight to the AppLovin SDK. The results are declared
 * nullable, so callers have to handle null.
 */
internal class AppLovinAdFactory {

    fun createAdView(sdk: AppLovinSdk, size: AppLovinAdSize, context: Context): AppLovinAdView? =
        AppLovinAdView(sdk, size, context)

    fun createMaxAdView(adUnitId: String, sdk: AppLovinSdk, context: Context): MaxAdView? =
        MaxAdView(adUnitId, sdk, context)

    /**
     * Unlike the views, the rewarded ad is obtained through MaxRewardedAd.getInstance rather than
     * a constructor, and it needs an Activity instead of a Context.
     */
    fun createMaxRewardedAd(adUnitId: String, sdk: AppLovinSdk, activity: Activity): MaxRewardedAd? =
        MaxRewardedAd.getInstance(adUnitId, sdk, activity)
}
