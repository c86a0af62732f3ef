// Builds a plain Mintegral native ad, or a bid one when a bid id is given.
package com.yandex.mobile.ads.mediation.nativeads.common

import android.content.Context
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler

internal open class MBCommonNativeAdProvider {
    open fun provideMbNativeAd(context: Context, properties: Map<String, Any>, bidId: String?): MBCommonNativeAd =
        if (bidId.isNullOrEmpty()) {
            MBPlainNativeAd(MBNativeHandler(properties, context))
        } else {
            MBBidNativeAd(MBBidNativeHandler(properties, context), bidId)
        }
}
