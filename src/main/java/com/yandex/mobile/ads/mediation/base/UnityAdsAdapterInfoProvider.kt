// Tells the host the adapter's version and the Unity Ads SDK's name and version.
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.unity3d.ads.UnityAds

class UnityAdsAdapterInfoProvider {
    val adapterInfo = MediatedAdapterInfo(
        adapterVersion = "1.0.0.0",
        networkName = "unityads",
        networkSdkVersion = UnityAds.getVersion(),
    )
}
