// Base of the Google banner adapters: checks the ad unit id and size, lets the subclass load the view
// and keeps it until onInvalidate. The view's listener reports impressions.
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.banner.size.GoogleAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

/**
 * Subclasses supply the network and the actual load, while this class checks the parameters and
 * owns the view's lifetime. The order is: loadBanner parses the extras once, checks them, calls
 * loadAd and keeps the returned view; onInvalidate then releases that view.
 */
abstract class GoogleBannerAdapter(
    private val infoProvider: GoogleAdapterInfoProvider,
    private val sizeConfigurator: GoogleAdSizeConfigurator,
    private val dataParserFactory: GoogleMediationDataParserFactory,
    private val errorConverter: GoogleAdapterErrorConverter,
) : MediatedBannerAdapter() {

    /**
     * Set only from the return value of loadAd and cleared in onInvalidate, so it is null before a
     * successful load and after invalidation.
     */
    private var adView: BaseAdView? = null

    /**
     * Passed to infoProvider, which uses it to pick the adapter info that getAdapterInfo returns.
     */
    protected abstract val googleMediationNetwork: GoogleMediationNetwork

    /**
     * Called only once adUnitId is non-blank and adSize is non-null. The same parser is handed
     * over, so the subclass can read further values from it, such as the user consent used by the
     * request configurators.
     */
    protected abstract fun loadAd(
        mediationDataParser: GoogleMediationDataParser, context: Context, adSize: AdSize, adUnitId: String,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
    ): BaseAdView

    override fun getAdapterInfo() = infoProvider.getAdapterInfo(googleMediationNetwork)

    override fun loadBanner(
        context: Context, mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>, serverExtras: Map<String, String>,
    ) {
        val parser = dataParserFactory.create(localExtras, serverExtras)
        val adUnitId = parser.parseAdUnitId()
        val adSize = sizeConfigurator.calculateAdSize(parser)
        // An id of only spaces counts as missing. adSize is null when neither the server pair nor
        // the local pair is complete. In that case the failure is reported at once, loadAd is not
        // called and adView is left as it was.
        if (adUnitId.isNullOrBlank() || adSize == null) {
            val message = "Invalid ad request parameters: ad unit id or size is missing"
            mediatedBannerAdapterListener.onAdFailedToLoad(errorConverter.convertToInvalidRequestError(message))
        } else {
            adView = loadAd(parser, context, adSize, adUnitId, mediatedBannerAdapterListener)
        }
    }

    override fun onInvalidate() {
        // The listener is detached before destroy, so the view cannot send callbacks to the host
        // after invalidation.
        adView?.adListener = null
        adView?.destroy()
        adView = null
    }

    /**
     * False tells the host not to count impressions itself; it relies on the onAdImpression
     * callbacks instead.
     */
    override fun shouldTrackImpressionAutomatically() = false
}
