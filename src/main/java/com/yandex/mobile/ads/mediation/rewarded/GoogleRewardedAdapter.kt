// Base of the Google rewarded adapters: checks the ad unit id, makes and keeps the controller,
// then lets the subclass start the load with it.
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

/**
 * Subclasses provide the network and start the load; this class checks the request and owns the
 * controller.
 */
abstract class GoogleRewardedAdapter(
    private val infoProvider: GoogleAdapterInfoProvider,
    private val dataParserFactory: GoogleMediationDataParserFactory,
    private val errorHandler: GoogleRewardedErrorHandler,
    private val adControllerFactory: GoogleRewardedAdControllerFactory,
) : MediatedRewardedAdapter() {

    /**
     * Null before a valid load and after onInvalidate.
     */
    private var adController: GoogleRewardedAdController? = null

    protected abstract val googleMediationNetwork: GoogleMediationNetwork

    /**
     * Unlike the interstitial base, the subclass is given a ready controller and must use it as
     * the load callback; it returns nothing.
     */
    protected abstract fun loadAd(
        mediationDataParser: GoogleMediationDataParser, context: Context, adUnitId: String,
        rewardedAdController: GoogleRewardedAdController,
    )

    override val adapterInfo get() = infoProvider.getAdapterInfo(googleMediationNetwork)

    override val isLoaded get() = adController?.isLoaded() ?: false

    override fun loadRewardedAd(
        context: Context, listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>, serverExtras: Map<String, String>,
    ) {
        val parser = dataParserFactory.create(localExtras, serverExtras)
        val adUnitId = parser.parseAdUnitId()
        // A null, empty or whitespace-only ad unit id fails the request, and the return skips
        // controller creation, leaving any earlier controller in place.
        if (adUnitId.isNullOrBlank()) {
            errorHandler.handleOnInvalidRequest(listener, "Invalid ad request parameters: ad unit id is missing")
            return
        }
        // The controller is stored before the load starts, so isLoaded sees an ad even if the
        // callback arrives during loadAd.
        val controller = adControllerFactory.create(errorHandler, listener)
        adController = controller
        loadAd(parser, context, adUnitId, controller)
    }

    override fun showRewardedAd(activity: Activity) {
        adController?.showRewardedAd(activity)
    }

    override fun onInvalidate() {
        // Destroying first lets the controller detach its ad callbacks before the reference is
        // dropped.
        adController?.destroy()
        adController = null
    }
}
