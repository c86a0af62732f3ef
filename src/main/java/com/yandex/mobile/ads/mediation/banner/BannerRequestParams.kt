// Validated InMobi banner request: account, placement, size in dp and an optional bid.
package com.yandex.mobile.ads.mediation.banner

data class BannerRequestParams(
    val accountId: String,
    val placementId: Long,
    val width: Int,
    val height: Int,
    val bidResponse: String?,
)
