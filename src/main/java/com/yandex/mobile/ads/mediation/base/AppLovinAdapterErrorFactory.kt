// Makes the request errors that the AppLovin adapters report to the host.
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

internal class AppLovinAdapterErrorFactory {

    /**
     * This error and the one below share the code INVALID_REQUEST (2) and differ only in their
     * message.
     */
    fun createInvalidAdRequestParametersError() =
        MediatedAdRequestError(INVALID_REQUEST, "Invalid ad request parameters")

    fun createContextIsNotActivityError() =
        MediatedAdRequestError(INVALID_REQUEST, "Context is not an Activity")

    /**
     * A null message falls back to "Internal error".
     */
    fun createInternalError(message: String?) =
        MediatedAdRequestError(INTERNAL_ERROR, message ?: "Internal error")

    /**
     * The AppLovin code goes into the message under INTERNAL_ERROR; for example, 204 gives code 1
     * with the message "AppLovin error code 204".
     */
    fun createLoadError(errorCode: Int) = createInternalError("AppLovin error code $errorCode")

    private companion object {
        const val INTERNAL_ERROR = 1
        const val INVALID_REQUEST = 2
    }
}
