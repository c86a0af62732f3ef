// The interstitial controller: the AdManagerInterstitialAd load callback, which keeps the ad and forwards its events.
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

/**
 * One instance is both the load callback given to the Google SDK and the controller the adapter
 * keeps for isLoaded, show and destroy.
 */
internal class AdManagerInterstitialAdController(
    private val errorHandler: GoogleInterstitialErrorHandler,
    private val listener: MediatedInterstitialAdapterListener,
) : AdManagerInterstitialAdLoadCallback(), GoogleInterstitialAdControllerApi {

    private var interstitialAd: AdManagerInterstitialAd? = null

    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
        // The content callback is attached before the ad is stored and before the host hears
        // loaded, so a show started from onInterstitialLoaded already reports its events.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onInterstitialShown()
            override fun onAdImpression() = listener.onAdImpression()
            override fun onAdClicked() = listener.onInterstitialClicked()
            override fun onAdDismissedFullScreenContent() = listener.onInterstitialDismissed()
        }
        interstitialAd = ad
        listener.onInterstitialLoaded()
    }

    /**
     * A failed load leaves interstitialAd null, so isLoaded stays false.
     */
    override fun onAdFailedToLoad(error: LoadAdError) = errorHandler.handleOnAdFailedToLoad(error, listener)

    override fun isLoaded() = interstitialAd != null

    override fun showInterstitial(activity: Activity) {
        // No-op while nothing has loaded.
        interstitialAd?.show(activity)
    }

    override fun destroy() {
        // Detaching the callback first stops later events from this ad reaching the host listener
        // after destroy.
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
    }
}
