// The app-open controller: the AppOpenAd load callback, which keeps the ad and forwards its events.
package com.yandex.mobile.ads.mediation.appopen

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener

/**
 * One object is both the Google load callback and the controller the adapter keeps for isLoaded,
 * show and destroy.
 */
class AdMobAppOpenAdController(
    private val errorHandler: GoogleAppOpenAdErrorHandler,
    private val listener: MediatedAppOpenAdAdapterListener,
) : AppOpenAd.AppOpenAdLoadCallback(), GoogleAppOpenAdControllerApi {

    /**
     * Null until a load succeeds and again after destroy. isLoaded reads only this field.
     */
    private var appOpenAd: AppOpenAd? = null

    override fun onAdLoaded(ad: AppOpenAd) {
        // The content callback is set before the host is told about the load. A show started from
        // onAppOpenAdLoaded then already forwards its events.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onAppOpenAdShown()
            override fun onAdImpression() = listener.onAdImpression()
            override fun onAdClicked() = listener.onAppOpenAdClicked()
            override fun onAdDismissedFullScreenContent() = listener.onAppOpenAdDismissed()
        }
        appOpenAd = ad
        listener.onAppOpenAdLoaded()
    }

    /**
     * A failed load leaves the stored ad unchanged.
     */
    override fun onAdFailedToLoad(error: LoadAdError) = errorHandler.handleOnAdFailedToLoad(error, listener)

    override fun isLoaded() = appOpenAd != null

    override fun showAppOpenAd(activity: Activity) {
        // Nothing is shown and no callback fires when no ad is stored.
        appOpenAd?.show(activity)
    }

    override fun destroy() {
        // Clearing the callback stops forwarding events from the ad once it is dropped.
        appOpenAd?.fullScreenContentCallback = null
        appOpenAd = null
    }
}
