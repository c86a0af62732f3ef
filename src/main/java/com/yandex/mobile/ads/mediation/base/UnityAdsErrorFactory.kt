// Builds the host's request errors for the Unity Ads adapters.
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

class UnityAdsErrorFactory {

    /**
     * Invalid requests get code 2.
     */
    fun createInvalidAdRequestError() = MediatedAdRequestError(INVALID_REQUEST, "Invalid ad request parameters")

    fun createInternalError(message: String?) = MediatedAdRequestError(INTERNAL_ERROR, message)

    /**
     * A null message shows as text: "Unity Ads initialization failed: null".
     */
    fun createInitializationError(message: String?) =
        MediatedAdRequestError(INTERNAL_ERROR, "Unity Ads initialization failed: $message")

    /**
     * noFill chooses code 3 over 1. UnityAdsController passes true only for the SDK's NO_FILL
     * error.
     */
    fun createLoadError(message: String?, noFill: Boolean) =
        MediatedAdRequestError(if (noFill) NO_FILL else INTERNAL_ERROR, message)

    private companion object {
        const val INTERNAL_ERROR = 1
        const val INVALID_REQUEST = 2
        const val NO_FILL = 3
    }
}
