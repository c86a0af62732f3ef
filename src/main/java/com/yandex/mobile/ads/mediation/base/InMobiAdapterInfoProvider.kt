// Names the network, the InMobi SDK version and this adapter's version.
package com.yandex.mobile.ads.mediation.base

import com.inmobi.sdk.InMobiSdk
import com.monetization.ads.mediation.base.MediatedAdapterInfo

class InMobiAdapterInfoProvider {

    fun getAdapterInfo() = MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, InMobiSdk.getVersion())

    private companion object {
        const val ADAPTER_VERSION = "10.8.0.0"
        const val NETWORK_NAME = "InMobi"
    }
}
