// The Mintegral native ad handed to the host: the loaded campaign and its handler.
package com.yandex.mobile.ads.mediation.nativeads

import com.mbridge.msdk.out.Campaign
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAd

internal class MintegralNativeAd(val campaign: Campaign, val nativeAd: MBCommonNativeAd) : MediatedNativeAd {
    override fun toString() =
        "MintegralNativeAd(title=${campaign.appName}, body=${campaign.appDesc}, callToAction=${campaign.adCall})"
}
