// Base of the Google interstitial adapters: checks the ad unit id, lets the subclass start the load
// and keeps the controller it returns for isLoaded, show and invalidate.
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

/**
 * Subclasses provide the network and the actual load; this class owns the request check and the
 * controller's lifetime.
 */
internal abstract class GoogleInterstitialAdapter(
    private val infoProvider: GoogleAdapterInfoProvider,
    private val dataParserFactory: GoogleMediationDataParserFactory,
    private val errorHandler: GoogleInterstitialErrorHandler,
) : MediatedInterstitialAdapter() {

    /**
     * Null before any valid load, after onInvalidate, and still null if the first request was
     * invalid.
     */
    private var adController: GoogleInterstitialAdControllerApi? = null

    protected abstract val googleMediationNetwork: GoogleMediationNetwork

    /**
     * Must start the load and return the controller that will hold the resulting ad; the returned
     * value is what isLoaded, show and invalidate use.
     */
    protected abstract fun loadAd(
        mediationDataParser: GoogleMediationDataParser, context: Context, adUnitId: String,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
    ): GoogleInterstitialAdControllerApi

    override fun getAdapterInfo() = infoProvider.getAdapterInfo(googleMediationNetwork)

    /**
     * False when there is no controller.
     */
    override fun isLoaded() = adController?.isLoaded() ?: false

    override fun loadInterstitial(
        context: Context, mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>, serverExtras: Map<String, String>,
    ) {
        val parser = dataParserFactory.create(localExtras, serverExtras)
        val adUnitId = parser.parseAdUnitId()
        // A null, empty or whitespace-only ad unit id is reported as a failed load and loadAd is
        // not called, so adController keeps whatever it held before.
        if (adUnitId.isNullOrBlank()) {
            errorHandler.handleOnInvalidRequest(mediatedInterstitialAdapterListener, "Invalid ad request parameters: ad unit id is missing")
        } else {
            // The controller is kept as soon as the load starts, before any ad has arrived.
            adController = loadAd(parser, context, adUnitId, mediatedInterstitialAdapterListener)
        }
    }

    override fun showInterstitial(activity: Activity) {
        adController?.showInterstitial(activity)
    }

    override fun onInvalidate() {
        // The controller is destroyed before the reference is dropped, so it can detach its ad
        // callbacks.
        adController?.destroy()
        adController = null
    }
}
