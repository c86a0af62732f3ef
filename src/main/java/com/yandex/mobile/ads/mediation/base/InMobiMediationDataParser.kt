// Reads InMobi ids and bid from the server extras, and size and privacy flags from the local extras.
package com.yandex.mobile.ads.mediation.base

class InMobiMediationDataParser {

    /**
     * Nothing is validated here, and each field is null when its key is missing or its value has
     * the wrong type. A placement id of "12345" gives 12345L, while "abc" gives null. Sizes come
     * only from the local extras, as Int. The bid is read from "bid_id", and both privacy flags
     * need exactly "true" or "false".
     */
    fun parseRequestParams(localExtras: Map<String, Any>, serverExtras: Map<String, String>) = InMobiRequestParams(
        accountId = serverExtras[ACCOUNT_ID],
        placementId = serverExtras[PLACEMENT_ID]?.toLongOrNull(),
        width = localExtras[WIDTH] as? Int,
        height = localExtras[HEIGHT] as? Int,
        bidResponse = serverExtras[BID_ID],
        userConsent = localExtras[USER_CONSENT]?.toString()?.toBooleanStrictOrNull(),
        ageRestricted = localExtras[AGE_RESTRICTED_USER]?.toString()?.toBooleanStrictOrNull(),
    )

    private companion object {
        const val ACCOUNT_ID = "account_id"
        const val PLACEMENT_ID = "placement_id"
        const val BID_ID = "bid_id"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val USER_CONSENT = "user_consent"
        const val AGE_RESTRICTED_USER = "age_restricted_user"
    }
}
