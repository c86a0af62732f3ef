// Tells the host the adapter's version and the ironSource SDK's name and version.
package com.yandex.mobile.ads.mediation.base

import com.ironsource.mediationsdk.utils.IronSourceUtils
import com.monetization.ads.mediation.base.MediatedAdapterInfo

internal object IronSourceAdapterInfoProvider {
    fun getAdapterInfo() = MediatedAdapterInfo(
        adapterVersion = "1.0.0.0",
        networkName = "ironsource",
        networkSdkVersion = IronSourceUtils.getSDKVersion(),
    )
}
