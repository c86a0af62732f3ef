// Stand-in for the mediation host's app-open ad API.
package com.monetization.ads.mediation.appopenad

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo

abstract class MediatedAppOpenAdAdapter {
    interface MediatedAppOpenAdAdapterListener {
        fun onAppOpenAdLoaded()
        fun onAppOpenAdFailedToLoad(error: MediatedAdRequestError)
        fun onAppOpenAdShown()
        fun onAppOpenAdDismissed()
        fun onAppOpenAdClicked()
        fun onAdImpression()
    }

    abstract fun getAdapterInfo(): MediatedAdapterInfo
    abstract fun isLoaded(): Boolean
    abstract fun loadAppOpenAd(
        context: Context,
        listener: MediatedAppOpenAdAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    )
    abstract fun showAppOpenAd(activity: Activity)
    abstract fun onInvalidate()
}
