/*
 * Loads a Google rewarded ad through the Ad Manager network. All parsing, error handling and
 * controller logic comes from GoogleRewardedAdapter, and this class supplies only the network tag
 * and the load call. AdManagerRequestParametersConfigurator builds the request from the mediation
 * data. The controller from the base class is passed to RewardedAd.load as its load callback, so
 * load results arrive there.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

class AdManagerRewardedAdapter(
    infoProvider: GoogleAdapterInfoProvider,
    dataParserFactory: GoogleMediationDataParserFactory,
    errorHandler: GoogleRewardedErrorHandler,
    adControllerFactory: GoogleRewardedAdControllerFactory,
    private val paramsConfigurator: AdManagerRequestParametersConfigurator,
) : GoogleRewardedAdapter(infoProvider, dataParserFactory, errorHandler, adControllerFactory) {

    @JvmOverloads
    constructor(
        infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
        dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
        errorHandler: GoogleRewardedErrorHandler = GoogleRewardedErrorHandler(),
        adControllerFactory: GoogleRewardedAdControllerFactory = GoogleRewardedAdControllerFactory(),
    ) : this(
        infoProvider, dataParserFactory, errorHandler, adControllerFactory,
        AdManagerRequestParametersConfigurator(),
    )

    override val googleMediationNetwork = GoogleMediationNetwork.ADMANAGER

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adUnitId: String,
        rewardedAdController: GoogleRewardedAdController,
    ) {
        RewardedAd.load(
            context,
            adUnitId,
            paramsConfigurator.configureRequestParameters(mediationDataParser),
            rewardedAdController,
        )
    }
}
