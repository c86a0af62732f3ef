// Builds the host's request errors for the ironSource adapters.
package com.yandex.mobile.ads.mediation.base

import com.ironsource.mediationsdk.logger.IronSourceError
import com.monetization.ads.mediation.base.MediatedAdRequestError

class IronSourceErrorFactory {

    /**
     * Invalid requests get code 2.
     */
    fun createIdentifiersEmptyError() =
        MediatedAdRequestError(INVALID_REQUEST, "Invalid ad request parameters: app key, instance id or size is missing")

    /**
     * A missing Activity also counts as an invalid request (2), not an internal error.
     */
    fun createActivityRequiredError() =
        MediatedAdRequestError(INVALID_REQUEST, "ironSource SDK requires an Activity context to load ad")

    fun createInvalidRequestError(message: String?) = MediatedAdRequestError(INVALID_REQUEST, message)

    /**
     * Load failures get code 1. With a null error the message becomes "null: null", because both
     * safe calls give null in the template.
     */
    fun createLoadError(error: IronSourceError?) =
        MediatedAdRequestError(INTERNAL_ERROR, "${error?.errorCode}: ${error?.errorMessage}")

    private companion object {
        const val INTERNAL_ERROR = 1
        const val INVALID_REQUEST = 2
    }
}
