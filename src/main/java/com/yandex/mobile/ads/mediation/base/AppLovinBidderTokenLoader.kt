// Gets an AppLovin bidding token for the SDK key in the token extras.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

internal class AppLovinBidderTokenLoader(private val appLovinSdkProvider: AppLovinSdkProvider) {

    // The token does not depend on the banner size.
    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        bannerSize: MediatedBannerSize? = null
    ) {
        val sdkKey = extras[AppLovinBaseMediationDataParser.SDK_KEY]
        if (sdkKey == null) {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
            return
        }
        appLovinSdkProvider.getAppLovinSdk(context, sdkKey) { sdk ->
            val token = sdk.adService.bidToken
            if (token.isNullOrEmpty()) listener.onBidderTokenFailedToLoad("No bidder token")
            else listener.onBidderTokenLoaded(token)
        }
    }
}
