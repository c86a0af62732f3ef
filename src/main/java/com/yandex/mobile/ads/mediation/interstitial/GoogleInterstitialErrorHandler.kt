// Reports Google interstitial load errors and invalid requests to the host listener.
package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.AdError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter

/**
 * Uses a default converter unless one is passed in.
 */
internal class GoogleInterstitialErrorHandler(private val errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter()) {

    /**
     * SDK load errors are converted from the Google AdError.
     */
    fun handleOnAdFailedToLoad(adError: AdError, listener: MediatedInterstitialAdapterListener) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToRequestError(adError))

    /**
     * Invalid requests carry only a message; both paths end in onInterstitialFailedToLoad on the
     * given listener.
     */
    fun handleOnInvalidRequest(listener: MediatedInterstitialAdapterListener, message: String) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToInvalidRequestError(message))
}
