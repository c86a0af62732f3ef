// Tells the host the adapter's version and the Mintegral SDK's name and version.
package com.yandex.mobile.ads.mediation.base

import com.mbridge.msdk.out.MBConfiguration
import com.monetization.ads.mediation.base.MediatedAdapterInfo

internal class MintegralAdapterInfoProvider {
    val adapterInfo = MediatedAdapterInfo(
        adapterVersion = "1.0.0.0",
        networkName = "mintegral",
        networkSdkVersion = MBConfiguration.SDK_VERSION,
    )
}
