// Stand-ins for the ironSource SDK's native ad (its obfuscated fields as plain fields) and its listener.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.NativeAdController
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import java.util.concurrent.atomic.AtomicBoolean

class LevelPlayNativeAd(val a: String?, val c: LevelPlayNativeAdListener?) {
    var b: Placement? = null
    var d: NativeAdController? = null
    val g = AtomicBoolean()
}

interface LevelPlayNativeAdListener {
    fun onAdLoadFailed(ad: LevelPlayNativeAd, error: IronSourceError)
}
