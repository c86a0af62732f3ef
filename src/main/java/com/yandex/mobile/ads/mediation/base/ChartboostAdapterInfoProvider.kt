// Gives the adapter info for the host and the mediation value handed to each Chartboost ad.
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.Mediation
import com.monetization.ads.mediation.base.MediatedAdapterInfo

internal class ChartboostAdapterInfoProvider(private val versionProvider: ChartboostVersionProvider) {

    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, versionProvider.getVersion())

    val mediation: Mediation
        get() = Mediation(MEDIATION_NAME, LIBRARY_VERSION, ADAPTER_VERSION)

    private companion object {
        const val ADAPTER_VERSION = "1.0.0"
        const val LIBRARY_VERSION = "1.0.0"
        const val NETWORK_NAME = "chartboost"
        const val MEDIATION_NAME = "monetization"
    }
}
