// Builds the AdMob AdRequest for a load.
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.AdRequest

class AdMobRequestParametersConfigurator {

    fun configureRequestParameters(mediationDataParser: GoogleMediationDataParser): AdRequest = AdRequest.Builder().build()
}
