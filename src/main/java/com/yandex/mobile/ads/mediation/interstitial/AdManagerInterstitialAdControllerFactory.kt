// Makes the interstitial controller for a load.
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdManagerInterstitialAdControllerFactory {
    /**
     * Each call returns a new controller, so its stored ad and listener belong to that one load
     * only.
     */
    fun create(errorHandler: GoogleInterstitialErrorHandler, interstitialAdapterListener: MediatedInterstitialAdapterListener) =
        AdManagerInterstitialAdController(errorHandler, interstitialAdapterListener)
}
