// Stand-in for the mediation host's banner API.
package com.monetization.ads.mediation.banner

import android.content.Context
import android.view.View
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo

class MediatedBannerSize(val width: Int, val height: Int) {
    override fun toString() = "MediatedBannerSize($width x $height)"
}

abstract class MediatedBannerAdapter {
    interface MediatedBannerAdapterListener {
        fun onAdLoaded(view: View)
        fun onAdFailedToLoad(error: MediatedAdRequestError)
        fun onAdClicked()
        fun onAdImpression()
        fun onAdLeftApplication()
    }

    abstract fun getAdapterInfo(): MediatedAdapterInfo
    abstract fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    )
    abstract fun onInvalidate()
    open fun shouldTrackImpressionAutomatically(): Boolean = true
}
