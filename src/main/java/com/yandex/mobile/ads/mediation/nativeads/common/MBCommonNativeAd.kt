// One face for the plain and the bid Mintegral native handlers.
package com.yandex.mobile.ads.mediation.nativeads.common

import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener

internal interface MBCommonNativeAd {
    fun setAdListener(listener: NativeListener.NativeAdListener)
    fun load()
}

internal class MBPlainNativeAd(private val handler: MBNativeHandler) : MBCommonNativeAd {
    override fun setAdListener(listener: NativeListener.NativeAdListener) = handler.setAdListener(listener)
    override fun load() = handler.load()
}

internal class MBBidNativeAd(private val handler: MBBidNativeHandler, private val bidId: String) : MBCommonNativeAd {
    override fun setAdListener(listener: NativeListener.NativeAdListener) = handler.setAdListener(listener)
    override fun load() = handler.bidLoad(bidId)
}
