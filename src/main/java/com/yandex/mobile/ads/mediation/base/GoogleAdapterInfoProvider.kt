// Builds the host's adapter info for a Google network: adapter version, network name, SDK version.
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.MobileAds
import com.monetization.ads.mediation.base.MediatedAdapterInfo

class GoogleAdapterInfoProvider {

    fun getAdapterInfo(network: GoogleMediationNetwork): MediatedAdapterInfo {
        val version = MobileAds.getVersion()
        val sdkVersion = "${version.majorVersion}.${version.minorVersion}.${version.microVersion}"
        return MediatedAdapterInfo(ADAPTER_VERSION, network.networkName, sdkVersion)
    }

    private companion object {
        const val ADAPTER_VERSION = "1.0.0"
    }
}
