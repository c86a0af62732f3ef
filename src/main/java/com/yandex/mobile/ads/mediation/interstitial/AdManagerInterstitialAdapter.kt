/*
 * Loads Google Ad Manager interstitials on top of GoogleInterstitialAdapter, which receives the
 * info provider, data parser factory and error handler. The loadAd override builds a controller,
 * builds the request from the parsed mediation data, starts the load and hands the controller
 * back. The same error handler instance is shared by the base class and each controller.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

internal class AdManagerInterstitialAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    private val errorHandler: GoogleInterstitialErrorHandler = GoogleInterstitialErrorHandler(),
    private val adControllerFactory: AdManagerInterstitialAdControllerFactory =
        AdManagerInterstitialAdControllerFactory(),
    private val paramsConfigurator: AdManagerRequestParametersConfigurator =
        AdManagerRequestParametersConfigurator()
) : GoogleInterstitialAdapter(
    infoProvider = infoProvider,
    dataParserFactory = dataParserFactory,
    errorHandler = errorHandler
) {

    /**
     * Marks this adapter as serving the Ad Manager network.
     */
    override val googleMediationNetwork = GoogleMediationNetwork.ADMANAGER

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adUnitId: String,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
    ): GoogleInterstitialAdControllerApi {
        // The controller is created first because it is both the load callback passed to
        // AdManagerInterstitialAd.load and the object returned. Load results therefore reach the
        // mediated listener through it.
        val adController = adControllerFactory.create(
            errorHandler = errorHandler,
            interstitialAdapterListener = mediatedInterstitialAdapterListener
        )
        val admanagerAdRequest = paramsConfigurator.configureRequestParameters(mediationDataParser)
        // The load completes asynchronously, so its result arrives at the returned controller
        // rather than at this method.
        AdManagerInterstitialAd.load(context, adUnitId, admanagerAdRequest, adController)
        return adController
    }
}
