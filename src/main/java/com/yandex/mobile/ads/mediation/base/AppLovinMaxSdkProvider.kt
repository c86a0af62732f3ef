// Gives the AppLovin SDK instance for an SDK key, set up for MAX, once it is initialized.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings

internal class AppLovinMaxSdkProvider {

    fun getAppLovinSdk(context: Context, sdkKey: String, onSdkReady: (AppLovinSdk) -> Unit) {
        val sdk = AppLovinSdk.getInstance(sdkKey, AppLovinSdkSettings(context), context)
        sdk.setMediationProvider(MEDIATION_PROVIDER)
        sdk.initializeSdk { onSdkReady(sdk) }
    }

    private companion object {
        const val MEDIATION_PROVIDER = "max"
    }
}
