// Checks that parsed InMobi params hold an account, a placement and a size, and maps them to banner params.
package com.yandex.mobile.ads.mediation.banner

import com.yandex.mobile.ads.mediation.base.InMobiRequestParams

class InMobiRequestParamsMapper {

    fun mapToBannerRequestParams(params: InMobiRequestParams): Result<BannerRequestParams> {
        val accountId = params.accountId
        val placementId = params.placementId
        val width = params.width
        val height = params.height
        return if (accountId != null && placementId != null && width != null && height != null) {
            Result.success(BannerRequestParams(accountId, placementId, width, height, params.bidResponse))
        } else {
            Result.failure(IllegalArgumentException("Invalid ad request parameters: $params"))
        }
    }
}
