// Builds the Unity Ads banner view for a placement and size.
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class UnityAdsBannerAdFactory {
    fun createBannerAd(activity: Activity, placementId: String, bannerSize: UnityBannerSize) =
        BannerView(activity, placementId, bannerSize)
}
