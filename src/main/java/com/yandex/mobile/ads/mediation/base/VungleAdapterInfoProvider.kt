// Gives the host the Vungle adapter's info, with the SDK version read by VungleVersionProvider.
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdapterInfo

internal class VungleAdapterInfoProvider(
    private val versionProvider: VungleVersionProvider = VungleVersionProvider()
) {
    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, versionProvider.getVersion())

    private companion object {
        const val ADAPTER_VERSION = "1.0.0"
        const val NETWORK_NAME = "vungle"
    }
}
