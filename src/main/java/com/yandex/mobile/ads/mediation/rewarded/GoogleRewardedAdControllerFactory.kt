// Makes the Google rewarded controller for one load.
package com.yandex.mobile.ads.mediation.rewarded

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

class GoogleRewardedAdControllerFactory {

    fun create(errorHandler: GoogleRewardedErrorHandler, listener: MediatedRewardedAdapterListener) =
        GoogleRewardedAdController(errorHandler, listener)
}
