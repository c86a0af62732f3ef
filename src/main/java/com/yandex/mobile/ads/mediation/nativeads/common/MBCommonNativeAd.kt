// One face for the plain and the bid Mintegral native handlers.
package com.yandex.mobile.ads.mediation.nativeads.common

import com.mbridge.msdk.out.NativeListener

internal interface MBCommonNativeAd {
    fun setAdListener(listener: NativeListener.NativeAdListener)
    fun load()
}
