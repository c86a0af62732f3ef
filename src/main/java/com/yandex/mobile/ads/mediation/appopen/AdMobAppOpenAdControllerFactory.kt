// Makes the app-open controller for a load.
package com.yandex.mobile.ads.mediation.appopen

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener

/**
 * Each call returns a new controller bound to the given handler and listener.
 */
class AdMobAppOpenAdControllerFactory {
    fun create(errorHandler: GoogleAppOpenAdErrorHandler, listener: MediatedAppOpenAdAdapterListener) =
        AdMobAppOpenAdController(errorHandler, listener)
}
