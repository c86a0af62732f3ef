// Builds the host's request errors for the Mintegral adapters.
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

internal class MintegralAdapterErrorFactory {

    fun createInvalidParametersError() =
        MediatedAdRequestError(INVALID_REQUEST, "Invalid ad request parameters")

    /**
     * A missing Activity is treated as an invalid request (2).
     */
    fun createActivityRequiredError() =
        MediatedAdRequestError(INVALID_REQUEST, "Mintegral SDK requires an Activity context to load ad")

    /**
     * The default text is used only when no message is given, and a null message cannot be passed.
     */
    fun createFailedToInitError(errorMessage: String = "Failed to initialize Mintegral SDK") =
        MediatedAdRequestError(INTERNAL_ERROR, errorMessage)

    /**
     * Every load failure is reported as no fill (3), whatever its cause. A null message becomes
     * "Failed to load ad".
     */
    fun createLoadError(errorMessage: String?) =
        MediatedAdRequestError(NO_FILL, errorMessage ?: "Failed to load ad")

    private companion object {
        const val INTERNAL_ERROR = 1
        const val INVALID_REQUEST = 2
        const val NO_FILL = 3
    }
}
