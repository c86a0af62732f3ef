// The plain Mintegral native handler behind MBCommonNativeAd.
package com.yandex.mobile.ads.mediation.nativeads.common

import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener

/**
 * Wraps MBNativeHandler so it fits MBCommonNativeAd; its load takes no bid id, unlike the bid
 * variant.
 */
internal class MBPlainNativeAd(private val handler: MBNativeHandler) : MBCommonNativeAd {
    override fun setAdListener(listener: NativeListener.NativeAdListener) = handler.setAdListener(listener)
    override fun load() = handler.load()
}
