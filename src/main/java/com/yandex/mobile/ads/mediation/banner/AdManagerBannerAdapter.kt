/*
 * Creates and loads an Ad Manager banner view for the mediation layer. The base
 * GoogleBannerAdapter receives the info provider, size configurator, parser factory and error
 * converter, and calls loadAd with an already computed AdSize and ad unit id. This subclass turns
 * the parser into an AdManagerAdRequest and builds the view through a factory. It configures the
 * view, attaches a listener adapter, starts the load and returns the view. The single
 * errorConverter instance is shared with the base class and passed into every listener adapter.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.banner.size.GoogleAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

class AdManagerBannerAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    sizeConfigurator: GoogleAdSizeConfigurator = GoogleAdSizeConfigurator(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    private val errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter(),
    private val viewListenerFactory: GoogleAdViewListenerAdapterFactory = GoogleAdViewListenerAdapterFactory(),
    private val paramsConfigurator: AdManagerRequestParametersConfigurator = AdManagerRequestParametersConfigurator(),
    private val adManagerAdViewFactory: AdManagerAdViewFactory = AdManagerAdViewFactory()
) : GoogleBannerAdapter(infoProvider, sizeConfigurator, dataParserFactory, errorConverter) {

    override val googleMediationNetwork: GoogleMediationNetwork
        get() = GoogleMediationNetwork.ADMANAGER

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adSize: AdSize,
        adUnitId: String,
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener
    ): BaseAdView {
        // The parser's extras are applied to the request here, before the view exists, so the
        // request is complete when loadAd runs.
        val request: AdManagerAdRequest = paramsConfigurator.configureRequestParameters(mediationDataParser)
        // The Google Mobile Ads SDK requires the ad size and ad unit id to be set on the view
        // before loadAd is called, so both are set inside apply, ahead of the load on the next
        // statement.
        val adView: AdManagerAdView = adManagerAdViewFactory.create(context).apply {
            setAdSize(adSize)
            setAdUnitId(adUnitId)
            // The listener adapter is given this view, the error converter and the mediation
            // listener. It is attached before loading so no load event is missed.
            adListener = viewListenerFactory.create(this, errorConverter, mediatedBannerAdapterListener)
        }
        adView.loadAd(request)
        // The view is returned while the request may still be in flight, and success or failure is
        // reported only through the listener.
        return adView
    }
}
