// Reports Google rewarded load errors and invalid requests to the host listener.
package com.yandex.mobile.ads.mediation.rewarded

import com.google.android.gms.ads.AdError
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter

/**
 * Both methods end in onRewardedAdFailedToLoad; they differ only in which converter method builds
 * the error.
 */
class GoogleRewardedErrorHandler(private val errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter()) {

    /**
     * SDK load errors become host request errors through the converter.
     */
    fun handleOnAdFailedToLoad(adError: AdError, listener: MediatedRewardedAdapterListener) =
        listener.onRewardedAdFailedToLoad(errorConverter.convertToRequestError(adError))

    /**
     * The message becomes an invalid-request error rather than an SDK one.
     */
    fun handleOnInvalidRequest(listener: MediatedRewardedAdapterListener, message: String) =
        listener.onRewardedAdFailedToLoad(errorConverter.convertToInvalidRequestError(message))
}
