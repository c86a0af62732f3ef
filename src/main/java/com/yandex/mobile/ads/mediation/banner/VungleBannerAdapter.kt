/*
 * Loads a Vungle banner. It parses the identifiers and the size, fails at once if either is
 * missing, and otherwise runs the initializer with a callback whose success starts
 * Banners.loadBanner with a VungleBannerListener. That listener hands the loaded view back through
 * adViewConsumer, which stores it in loadedAd so onInvalidate can destroy it. The adapter tracks
 * only one initialization callback at a time: a new load fails the pending one, and invalidation
 * unregisters it. Exceptions during setup are converted and reported as load failures.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.VungleBanner
import com.yandex.mobile.ads.mediation.banner.VungleBannerListener.AdViewConsumer
import com.yandex.mobile.ads.mediation.banner.size.VungleAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.base.VungleInitializer.VungleInitCallback
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleUserDataConfigurator

class VungleBannerAdapter : MediatedBannerAdapter() {

    private val errorFactory = VungleAdapterErrorFactory()
    private val adSizeConfigurator = VungleAdSizeConfigurator()
    private val vungleAdapterInfoProvider = VungleAdapterInfoProvider()

    private val vungleUserDataConfigurator = VungleUserDataConfigurator()
    /**
     * Each adapter instance builds its own initializer around the user-data configurator.
     */
    private val vungleInitializer =
        VungleInitializer(vungleUserDataConfigurator)

    private var loadedAd: VungleBanner? = null
    /**
     * Kept so that a restarted load can fail the pending callback and onInvalidate can remove it
     * from the initializer.
     */
    private var initCallbackInstance: VungleInitCallback? = null
    /**
     * Passed to every VungleBannerListener as externalViewConsumer. Each view it receives replaces
     * the previous reference in loadedAd.
     */
    private var adViewConsumer: AdViewConsumer = object : AdViewConsumer {
        override fun adViewReceived(adView: VungleBanner) {
            loadedAd = adView
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = vungleAdapterInfoProvider.adapterInfo

    override fun loadBanner(
        context: Context,
        bannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        // The same parser supplies the identifiers and the size, and is also handed to the
        // initializer below.
        val mediationDataParser = VungleMediationDataParser(localExtras, serverExtras)
        try {
            val identifiers = mediationDataParser.parseVungleIdentifiers()

            val adSize = adSizeConfigurator.calculateAdSize(mediationDataParser)

            // If either value is null, the invalid-parameters error is reported and the
            // initializer is never called.
            if (identifiers == null || adSize == null) {
                bannerAdapterListener.onAdFailedToLoad(errorFactory.createInvalidParametersError())
                return
            }

            val bannerViewListener = VungleBannerListener(
                bannerAdapterListener = bannerAdapterListener,
                errorFactory = errorFactory,
                externalViewConsumer = adViewConsumer,
                bannerSize = adSize
            )

            // The banner is not requested here; the request happens in the callback's onSuccess,
            // once initialization succeeds.
            vungleInitializer.init(
                mediationDataParser,
                context,
                createInitCallback(
                    placementId = identifiers.placementId,
                    size = adSize,
                    adapterListener = bannerAdapterListener,
                    listener = bannerViewListener
                ),
            )
        } catch (error: Throwable) {
            // Exceptions thrown during parsing, size calculation or the init call are all reported
            // through the same converted error.
            bannerAdapterListener.onAdFailedToLoad(errorFactory.convertUnknownError(error))
        }
    }

    /**
     * Destroys any view received so far, then unregisters the pending callback so the initializer
     * no longer holds it.
     */
    override fun onInvalidate() {
        loadedAd?.destroyAd()
        loadedAd = null
        initCallbackInstance?.let {
            vungleInitializer.removeListener(it)
        }
        initCallbackInstance = null
    }

    override fun shouldTrackImpressionAutomatically(): Boolean = false

    private fun createInitCallback(
        placementId: String,
        size: AdConfig.AdSize,
        adapterListener: MediatedBannerAdapterListener,
        listener: VungleBannerListener
    ): VungleInitCallback {
        // Any callback still tracked from an earlier load gets onError first. For example, two
        // loadBanner calls before initialization finishes report a failure to the first call's
        // listener.
        initCallbackInstance?.onError(
            IllegalStateException(
                "Loading of Banner ad was restarted unexpectedly."
            )
        )
        val initCallback = object : VungleInitCallback {
            override fun onError(exception: Exception) {
                if (initCallbackInstance === this) initCallbackInstance = null
                adapterListener.onAdFailedToLoad(
                    errorFactory.convertUnknownError(exception)
                )
            }
            // Requests the banner with the parsed placement and size. The outcome and the loaded
            // view arrive through the VungleBannerListener.
            override fun onSuccess() {
                if (initCallbackInstance === this) initCallbackInstance = null
                Banners.loadBanner(placementId, size, listener)
            }
        }
        // The callback is stored before it is returned, so both onInvalidate and the next
        // createInitCallback can reach it.
        initCallbackInstance = initCallback
        return initCallback
    }
}
