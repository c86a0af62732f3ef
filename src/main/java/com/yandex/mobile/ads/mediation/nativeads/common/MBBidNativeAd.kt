// The bid Mintegral native handler behind MBCommonNativeAd, loading one bid.
package com.yandex.mobile.ads.mediation.nativeads.common

import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.NativeListener

internal class MBBidNativeAd(private val handler: MBBidNativeHandler, private val bidId: String) : MBCommonNativeAd {
    override fun setAdListener(listener: NativeListener.NativeAdListener) = handler.setAdListener(listener)
    override fun load() = handler.bidLoad(bidId)
}
