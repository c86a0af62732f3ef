// The InMobi values read from a request's local and server extras, not yet validated.
package com.yandex.mobile.ads.mediation.base

data class InMobiRequestParams(
    val accountId: String?,
    val placementId: Long?,
    val width: Int?,
    val height: Int?,
    val bidResponse: String?,
    val userConsent: Boolean?,
    val ageRestricted: Boolean?,
)
