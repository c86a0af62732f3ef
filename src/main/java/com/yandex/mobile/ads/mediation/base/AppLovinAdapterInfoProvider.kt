// Gives the host the adapter version, the network name (AppLovin or AppLovin MAX) and the SDK version.
package com.yandex.mobile.ads.mediation.base

import com.applovin.sdk.AppLovinSdk
import com.monetization.ads.mediation.base.MediatedAdapterInfo

internal class AppLovinAdapterInfoProvider(adapterType: AdapterType) {

    enum class AdapterType(val networkName: String) { APPLOVIN("AppLovin"), APPLOVIN_MAX("AppLovinMax") }

    val adapterInfo = MediatedAdapterInfo(ADAPTER_VERSION, adapterType.networkName, AppLovinSdk.VERSION)

    private companion object {
        const val ADAPTER_VERSION = "1.0.0"
    }
}
