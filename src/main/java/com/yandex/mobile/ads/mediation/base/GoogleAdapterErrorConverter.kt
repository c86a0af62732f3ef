// Turns Google load errors and invalid requests into host request errors.
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.monetization.ads.mediation.base.MediatedAdRequestError

class GoogleAdapterErrorConverter {

    fun convertToRequestError(adError: AdError): MediatedAdRequestError {
        // Plain no-fill and mediation no-fill both count as no fill.
        val noFill = adError.code == AdRequest.ERROR_CODE_NO_FILL || adError.code == AdRequest.ERROR_CODE_MEDIATION_NO_FILL
        // No fill becomes code 3 and every other Google code becomes 1, with Google's own message
        // kept in both cases.
        return MediatedAdRequestError(if (noFill) NO_FILL else UNKNOWN_ERROR, adError.message)
    }

    /**
     * Invalid requests get code 2, and the caller's message is used as is.
     */
    fun convertToInvalidRequestError(message: String) = MediatedAdRequestError(INVALID_REQUEST, message)

    private companion object {
        const val UNKNOWN_ERROR = 1
        const val INVALID_REQUEST = 2
        const val NO_FILL = 3
    }
}
