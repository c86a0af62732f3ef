// Builds the host's request errors for the Chartboost adapters.
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.events.ShowError
import com.monetization.ads.mediation.base.MediatedAdRequestError

internal class ChartboostAdapterErrorFactory {

    /**
     * Bad request parameters get code 2, the same code every other error factory here uses for
     * invalid requests.
     */
    fun createInvalidParametersError(message: String) = MediatedAdRequestError(INVALID_REQUEST, message)

    /**
     * A null message is passed on unchanged.
     */
    fun createInternalError(message: String?) = MediatedAdRequestError(INTERNAL, message)

    /**
     * Only the show error's code goes into the message text, and the error's other fields are
     * dropped.
     */
    fun createShowError(error: ShowError) = MediatedAdRequestError(INTERNAL, "Chartboost show error: ${error.code}")

    fun createNotCachedError() = MediatedAdRequestError(INTERNAL, "Chartboost ad was not cached in time")

    private companion object {
        const val INTERNAL = 1
        const val INVALID_REQUEST = 2
    }
}
