// Turns adapter exceptions and InMobi load statuses into host request errors.
package com.yandex.mobile.ads.mediation.base

import com.inmobi.ads.InMobiAdRequestStatus
import com.monetization.ads.mediation.base.MediatedAdRequestError

class InMobiAdapterErrorConverter {

    /**
     * An IllegalArgumentException becomes an invalid request (2). Any other throwable becomes
     * internal (1), and its message is kept even when null.
     */
    fun toAdRequestError(error: Throwable) =
        MediatedAdRequestError(if (error is IllegalArgumentException) INVALID_REQUEST else INTERNAL, error.message)

    /**
     * Only the NO_FILL status maps to code 3. Every other status is internal, and InMobi's message
     * is kept.
     */
    fun toAdRequestError(status: InMobiAdRequestStatus) = MediatedAdRequestError(
        if (status.statusCode == InMobiAdRequestStatus.StatusCode.NO_FILL) NO_FILL else INTERNAL,
        status.message,
    )

    private companion object {
        const val INTERNAL = 1
        const val INVALID_REQUEST = 2
        const val NO_FILL = 3
    }
}
