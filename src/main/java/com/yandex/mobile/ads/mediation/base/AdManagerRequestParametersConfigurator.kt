// Builds the Ad Manager AdManagerAdRequest for a load: without the user's consent it asks for non-personalised ads.
package com.yandex.mobile.ads.mediation.base

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator.Companion.nonPersonalisedAdsExtras

class AdManagerRequestParametersConfigurator {

    fun configureRequestParameters(mediationDataParser: GoogleMediationDataParser): AdManagerAdRequest =
        AdManagerAdRequest.Builder().apply {
            if (mediationDataParser.parseUserConsent() == false) {
                addNetworkExtrasBundle(AdMobAdapter::class.java, nonPersonalisedAdsExtras())
            }
        }.build()
}
