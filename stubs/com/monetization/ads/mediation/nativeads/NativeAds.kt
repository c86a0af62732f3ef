// Stand-in for the mediation host's native ad API.
package com.monetization.ads.mediation.nativeads

import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo

/** A loaded native ad as the host receives it. */
interface MediatedNativeAd

interface MediatedNativeAdapterListener {
    fun onAdLoaded(nativeAd: MediatedNativeAd)
    fun onAdFailedToLoad(error: MediatedAdRequestError)
    fun onAdClicked()
    fun onAdImpression()
    fun onAdLeftApplication()
}

abstract class MediatedNativeAdapter {
    abstract fun getAdapterInfo(): MediatedAdapterInfo
    abstract fun loadAd(
        context: Context,
        listener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    )
}
