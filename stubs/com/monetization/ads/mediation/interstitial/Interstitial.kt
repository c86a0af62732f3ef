// Stand-in for the mediation host's interstitial API.
package com.monetization.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo

abstract class MediatedInterstitialAdapter {
    interface MediatedInterstitialAdapterListener {
        fun onInterstitialLoaded()
        fun onInterstitialFailedToLoad(error: MediatedAdRequestError)
        fun onInterstitialShown()
        fun onInterstitialDismissed()
        fun onInterstitialClicked()
        fun onInterstitialLeftApplication()
        fun onAdImpression()
    }

    abstract fun getAdapterInfo(): MediatedAdapterInfo
    abstract fun isLoaded(): Boolean
    abstract fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    )
    abstract fun showInterstitial(activity: Activity)
    abstract fun onInvalidate()
    open fun shouldTrackImpressionAutomatically(): Boolean = true
}
