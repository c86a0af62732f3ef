// Reports Google app-open load errors and invalid requests to the host listener.
package com.yandex.mobile.ads.mediation.appopen

import com.google.android.gms.ads.AdError
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter

/**
 * The converter defaults to a new GoogleAdapterErrorConverter. Both paths report through
 * onAppOpenAdFailedToLoad.
 */
class GoogleAppOpenAdErrorHandler(private val errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter()) {

    /**
     * Converts Google's AdError into the host's request error.
     */
    fun handleOnAdFailedToLoad(adError: AdError, listener: MediatedAppOpenAdAdapterListener) =
        listener.onAppOpenAdFailedToLoad(errorConverter.convertToRequestError(adError))

    /**
     * Builds the error from the message alone, for requests rejected before any Google call.
     */
    fun handleOnInvalidRequest(listener: MediatedAppOpenAdAdapterListener, message: String) =
        listener.onAppOpenAdFailedToLoad(errorConverter.convertToInvalidRequestError(message))
}
