/*
 * Loads an app-open ad through the Google Mobile Ads SDK for the mediation layer. The base
 * GoogleAppOpenAdAdapter receives the same info provider, parser factory and error handler, and
 * calls loadAd with a parser, context, ad unit id and listener. This subclass builds a controller
 * and starts AppOpenAd.load with a request built from the parser. It returns that same controller,
 * and the one errorHandler instance is shared between the base class and every controller.
 */
package com.yandex.mobile.ads.mediation.appopen

import android.content.Context

import com.google.android.gms.ads.appopen.AppOpenAd
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

class AdMobAppOpenAdAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    private val errorHandler: GoogleAppOpenAdErrorHandler = GoogleAppOpenAdErrorHandler(),
    private val adControllerFactory: AdMobAppOpenAdControllerFactory = AdMobAppOpenAdControllerFactory(),
    private val paramsConfigurator: AdMobRequestParametersConfigurator = AdMobRequestParametersConfigurator(),
) : GoogleAppOpenAdAdapter(
    infoProvider, dataParserFactory, errorHandler
) {

    override val googleMediationNetwork: GoogleMediationNetwork
        get() = GoogleMediationNetwork.ADMOB

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adUnitId: String,
        mediatedAppOpenAdAdapterListener: MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener,
    ): GoogleAppOpenAdControllerApi {
        // The controller must exist before the load starts, because it is passed to AppOpenAd.load
        // as the load callback and forwards the outcome to mediatedAppOpenAdAdapterListener.
        val adController = adControllerFactory.create(
            errorHandler,
            mediatedAppOpenAdAdapterListener,
        )

        AppOpenAd.load(
            context,
            adUnitId,
            paramsConfigurator.configureRequestParameters(mediationDataParser),
            adController,
        )
        // The controller is returned right after AppOpenAd.load starts, before any result, because
        // the load outcome arrives later through the callback.
        return adController
    }
}
