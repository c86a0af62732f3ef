// Builds the Ad Manager AdManagerAdRequest for a load.
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AdManagerRequestParametersConfigurator {

    fun configureRequestParameters(mediationDataParser: GoogleMediationDataParser): AdManagerAdRequest =
        AdManagerAdRequest.Builder().build()
}
