/*
 * Adapts InMobi banner ads to the mediation banner adapter contract and also supplies bidder
 * tokens for banner sizes. A banner load parses the local and server extras, maps them to banner
 * request parameters, builds a consent object, and initializes the InMobi SDK. Only after
 * initialization succeeds does it apply privacy policies, create the banner and start the load.
 * Every failure on this path is converted into a single onAdFailedToLoad call. The loaded banner
 * is held only weakly, and onInvalidate destroys it if it is still reachable.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.inmobi.ads.InMobiBanner
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.InMobiAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.InMobiAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.InMobiBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.InMobiInitializer
import com.yandex.mobile.ads.mediation.base.InMobiMediationDataParser
import com.yandex.mobile.ads.mediation.base.InMobiPrivacyConfigurator
import java.lang.ref.WeakReference

class InMobiBannerAdapter @JvmOverloads constructor(
    private val initializer: InMobiInitializer = InMobiInitializer(),
    private val bannerLoader: InMobiBannerLoader = InMobiBannerLoader(),
    private val errorConverter: InMobiAdapterErrorConverter = InMobiAdapterErrorConverter(),
    private val adapterInfoProvider: InMobiAdapterInfoProvider = InMobiAdapterInfoProvider(),
    private val requestParamsMapper: InMobiRequestParamsMapper = InMobiRequestParamsMapper(),
    private val inMobiBannerFactory: InMobiBannerFactory = InMobiBannerFactory(),
    private val privacyConfigurator: InMobiPrivacyConfigurator = InMobiPrivacyConfigurator(),
    private val dataParser: InMobiMediationDataParser = InMobiMediationDataParser(),
    private val bidderTokenLoader: InMobiBidderTokenLoader = InMobiBidderTokenLoader(
        initializer = initializer,
        dataParser = dataParser,
    ),
) : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    /**
     * A weak reference keeps the adapter from holding the banner alive. If the banner has already
     * been collected, onInvalidate has nothing to destroy.
     */
    private var banner: WeakReference<InMobiBanner>? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun shouldTrackImpressionAutomatically(): Boolean = false

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // getOrThrow turns a failed mapping Result into an exception. The catch below reports that
        // exception, and any parsing exception, through the listener instead of letting it escape.
        try {
            val requestParams = dataParser.parseRequestParams(localExtras, serverExtras)
            val bannerRequestParams = requestParamsMapper.mapToBannerRequestParams(requestParams).getOrThrow()
            // Consent is built once and used twice: it is handed to SDK initialization, and the
            // same object is passed to updatePrivacyPolicies before loading.
            val consent = privacyConfigurator.getConsentObject(requestParams)

            // load runs only in onSuccess, so a banner is never created before the SDK is
            // initialized and privacy policies are updated.
            initializer.initialize(
                context = context,
                accountId = bannerRequestParams.accountId,
                consent = consent,
                onSuccess = {
                    privacyConfigurator.updatePrivacyPolicies(requestParams, consent)
                    load(context, mediatedBannerAdapterListener, bannerRequestParams)
                },
                onFailure = { error ->
                    mediatedBannerAdapterListener.onAdFailedToLoad(errorConverter.toAdRequestError(error))
                },
            )
        } catch (error: Throwable) {
            mediatedBannerAdapterListener.onAdFailedToLoad(errorConverter.toAdRequestError(error))
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // Both values must parse as integers. For example, "320" and "50" give a 320x50 size,
        // while "320dp" or a missing key gives null and goes to the failure branch.
        val width = extras.get("width")?.toIntOrNull()
        val height = extras.get("height")?.toIntOrNull()
        if (width != null && height != null) {
            bidderTokenLoader.loadBidderToken(
                context = context,
                networkExtras = extras,
                listener = listener,
                size = MediatedBannerSize(width = width, height = height),
            )
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }

    private fun load(
        context: Context,
        listener: MediatedBannerAdapterListener,
        bannerRequestParams: BannerRequestParams
    ) {
        try {
            // The InMobi listener wraps the mediation listener and the error converter, so InMobi
            // callbacks reach the mediation layer as converted events.
            val inMobiListener = InMobiBannerListener(listener, errorConverter)
            val banner = inMobiBannerFactory.create(context, bannerRequestParams.placementId)
            bannerLoader.loadInMobiBanner(
                banner = banner,
                listener = inMobiListener,
                params = bannerRequestParams,
            )
            // The reference is stored only after loadInMobiBanner returns. If creation or loading
            // throws, no banner is kept for onInvalidate.
            this.banner = WeakReference(banner)
        } catch (exception: Exception) {
            // Only Exception is caught here, unlike loadBanner, which catches Throwable.
            listener.onAdFailedToLoad(errorConverter.toAdRequestError(exception))
        }
    }

    override fun onInvalidate() {
        // The banner is destroyed first, then the reference is cleared and dropped, so a repeated
        // call does nothing.
        banner?.get()?.destroy()
        banner?.clear()
        banner = null
    }
}
