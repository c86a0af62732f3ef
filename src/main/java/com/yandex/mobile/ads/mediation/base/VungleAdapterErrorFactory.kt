// Builds the host's request errors for the Vungle adapters.
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

internal class VungleAdapterErrorFactory {

    /**
     * Invalid parameters get code 2.
     */
    fun createInvalidParametersError() =
        MediatedAdRequestError(INVALID_PARAMETERS, "Invalid ad request parameters")

    /**
     * Any throwable becomes code 1, and a null message is replaced by "Unknown error".
     */
    fun convertUnknownError(error: Throwable) =
        MediatedAdRequestError(UNKNOWN_ERROR, error.message ?: "Unknown error")

    private companion object {
        const val UNKNOWN_ERROR = 1
        const val INVALID_PARAMETERS = 2
    }
}
