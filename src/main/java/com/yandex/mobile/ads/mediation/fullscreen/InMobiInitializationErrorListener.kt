// Receives the errors that end a full-screen load before the ad is asked for (bad params, failed init).
package com.yandex.mobile.ads.mediation.fullscreen

import com.monetization.ads.mediation.base.MediatedAdRequestError

interface InMobiInitializationErrorListener {
    fun onInitializationError(error: MediatedAdRequestError)
}
