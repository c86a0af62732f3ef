// Gives the AppLovin SDK instance for an SDK key once it is initialized.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

internal class AppLovinSdkProvider {

    fun getAppLovinSdk(context: Context, sdkKey: String, onSdkReady: (AppLovinSdk) -> Unit) {
        val sdk = AppLovinSdk.getInstance(sdkKey, AppLovinSdkSettings(context), context)
        sdk.initializeSdk { onSdkReady(sdk) }
    }
}
