// Base of the Google app-open adapters: checks the ad unit id, lets the subclass start the load
// and keeps the controller it returns for isLoaded, show and invalidate.
package com.yandex.mobile.ads.mediation.appopen

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

/**
 * Subclasses supply the network and the actual Google load. This base class validates the request
 * and owns the controller's lifetime.
 */
abstract class GoogleAppOpenAdAdapter(
    private val infoProvider: GoogleAdapterInfoProvider,
    private val dataParserFactory: GoogleMediationDataParserFactory,
    private val errorHandler: GoogleAppOpenAdErrorHandler,
) : MediatedAppOpenAdAdapter() {

    /**
     * Set only by a load with a usable ad unit id. Null before that and after onInvalidate.
     */
    private var adController: GoogleAppOpenAdControllerApi? = null

    protected abstract val googleMediationNetwork: GoogleMediationNetwork

    /**
     * Called only with a non-blank ad unit id. The returned controller becomes the one this
     * adapter uses.
     */
    protected abstract fun loadAd(
        mediationDataParser: GoogleMediationDataParser, context: Context, adUnitId: String,
        mediatedAppOpenAdAdapterListener: MediatedAppOpenAdAdapterListener,
    ): GoogleAppOpenAdControllerApi

    override fun getAdapterInfo() = infoProvider.getAdapterInfo(googleMediationNetwork)

    /**
     * Reports false when there is no controller.
     */
    override fun isLoaded() = adController?.isLoaded() ?: false

    override fun loadAppOpenAd(
        context: Context, listener: MediatedAppOpenAdAdapterListener,
        localExtras: Map<String, Any>, serverExtras: Map<String, String>,
    ) {
        val parser = dataParserFactory.create(localExtras, serverExtras)
        val adUnitId = parser.parseAdUnitId()
        // A null, empty or whitespace-only id, such as "  ", is reported as an invalid request.
        // Any earlier controller is left in place.
        if (adUnitId.isNullOrBlank()) {
            errorHandler.handleOnInvalidRequest(listener, "Invalid ad request parameters: ad unit id is missing")
        } else {
            // The returned controller replaces any earlier one in the field.
            adController = loadAd(parser, context, adUnitId, listener)
        }
    }

    override fun showAppOpenAd(activity: Activity) {
        // With no controller, nothing is shown and the host gets no callback.
        adController?.showAppOpenAd(activity)
    }

    override fun onInvalidate() {
        // After destroy the field is cleared, so isLoaded returns false and show does nothing
        // until the next load.
        adController?.destroy()
        adController = null
    }
}
