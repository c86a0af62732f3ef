// Picks the Unity Ads banner size: the server's width and height if both are set, else the local pair.
package com.yandex.mobile.ads.mediation.banner.size

import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser

class UnityAdsAdSizeConfigurator {

    internal fun calculateAdSize(mediationDataParser: UnityAdsMediationDataParser): UnityBannerSize? =
        with(mediationDataParser) {
            val server = listOf(parseServerAdWidth(), parseServerAdHeight())
            val (width, height) = if (null in server) listOf(parseLocalAdWidth(), parseLocalAdHeight()) else server
            if (width != null && height != null) UnityBannerSize(width, height) else null
        }
}
