// Builds the AdMob AdRequest for a load: without the user's consent it asks for non-personalised ads.
package com.yandex.mobile.ads.mediation.base

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

class AdMobRequestParametersConfigurator {

    fun configureRequestParameters(mediationDataParser: GoogleMediationDataParser): AdRequest =
        AdRequest.Builder().apply {
            if (mediationDataParser.parseUserConsent() == false) {
                addNetworkExtrasBundle(AdMobAdapter::class.java, nonPersonalisedAdsExtras())
            }
        }.build()

    internal companion object {
        private const val NON_PERSONALISED_ADS = "npa"

        fun nonPersonalisedAdsExtras() = Bundle().apply { putString(NON_PERSONALISED_ADS, "1") }
    }
}
