/*
 * Loads AppLovin banners for the mediation layer and also supplies bidding tokens for them.
 * loadBanner parses the extras, applies privacy settings, and resolves identifiers and a size. It
 * then obtains the AppLovin SDK asynchronously and creates and loads a view inside that callback.
 * That view is kept in appLovinAdView until onInvalidate detaches its listeners and destroys it.
 * loadBidderToken computes a size from raw width and height strings and delegates to a token
 * loader that shares the same SDK provider.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.banner.size.AppLovinAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinAdFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinIdentifiers
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider

/**
 * One instance serves both banner loading and bidder-token loading, so both paths use the same SDK
 * provider and size configurator.
 */
class AppLovinBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val appLovinAdSizeConfigurator = AppLovinAdSizeConfigurator()
    private val appLovinSdkProvider = AppLovinSdkProvider()
    private val applovinAdViewFactory = AppLovinAdFactory()
    private val applovinConsentConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider =
        AppLovinAdapterInfoProvider(AppLovinAdapterInfoProvider.AdapterType.APPLOVIN)
    /**
     * It is built with appLovinSdkProvider, so token loading obtains the SDK the same way banner
     * loading does.
     */
    private val bidderTokenLoader = AppLovinBidderTokenLoader(appLovinSdkProvider)

    /**
     * It is set only inside the SDK callback, so it stays null until the SDK is ready. It is also
     * null when the factory returns no view, and after onInvalidate.
     */
    private var appLovinAdView: AppLovinAdView? = null

    override fun getAdapterInfo(): MediatedAdapterInfo
        = appLovinAdapterInfoProvider.adapterInfo

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any throwable raised while parsing, configuring or requesting the SDK is reported as an
        // internal error carrying its message, instead of propagating to the caller.
        try {
            val parser = AppLovinMediationDataParser(localExtras, serverExtras)
            // Privacy settings are applied before the SDK is requested and before any ad is
            // loaded, so the load runs under the consent values taken from the parser.
            applovinConsentConfigurator.configurePrivacySettings(context, parser)
            val appLovinIdentifiers = parser.parseAppLovinIdentifiers()
            val appLovinAdSize = appLovinAdSizeConfigurator.calculateAdSize(parser)

            // Both a size and identifiers are required. If either one cannot be resolved from the
            // extras, the load fails at once with an invalid-parameters error and the SDK is never
            // requested.
            if (appLovinAdSize != null && appLovinIdentifiers != null) {
                val sdkKey = appLovinIdentifiers.sdkKey
                // The SDK key selects which SDK instance is provided. Loading continues only when
                // the provider invokes this callback.
                appLovinSdkProvider.getAppLovinSdk(context, sdkKey) { appLovinSdk ->
                    loadBannerUsingSdk(
                        appLovinSdk,
                        appLovinAdSize,
                        context,
                        mediatedBannerAdapterListener,
                        appLovinIdentifiers,
                        parser
                    )
                }
            } else {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                )
            }
        } catch (t: Throwable) {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(t.message)
            )
        }
    }

    override fun onInvalidate() {
        // All four listeners are cleared before destroy, so the destroyed view cannot forward
        // further events to the mediation listener. If no view exists, only the null assignment
        // runs, so repeat calls do nothing.
        appLovinAdView?.apply {
            setAdClickListener(null)
            setAdDisplayListener(null)
            setAdLoadListener(null)
            setAdViewEventListener(null)
            destroy()
        }
        appLovinAdView = null
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Width and height arrive as strings. A missing or non-numeric value becomes null, for
        // example "320" gives 320 but "abc" gives null, and the configurator decides whether a
        // size can still be produced.
        val adSize = appLovinAdSizeConfigurator.calculateAdSize(
            extras["width"]?.toIntOrNull(),
            extras["height"]?.toIntOrNull()
        )
        if (adSize != null) {
            // The token loader receives the configured AppLovin size converted back to a
            // MediatedBannerSize, so a size adjusted by the configurator is what the token is
            // requested for.
            val bannerSize = MediatedBannerSize(adSize.width, adSize.height)
            bidderTokenLoader.loadBidderToken(context, extras, listener, bannerSize)
        } else {
            // The listener is called with a failure message here, and the token loader is not
            // invoked.
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }

    private fun loadBannerUsingSdk(
        sdk: AppLovinSdk,
        size: AppLovinAdSize,
        context: Context,
        listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        identifiers: AppLovinIdentifiers,
        parser: AppLovinMediationDataParser
    ) {
        // The factory may return no view. In that case apply is skipped, nothing is loaded, and
        // the load fails with an internal error.
        val adView = applovinAdViewFactory.createAdView(sdk, size, context)
        appLovinAdView = adView
        adView?.apply {
            // One listener object acts as the click, display, load and view-event listener for
            // this view, and reports to the mediation listener through the error factory.
            val bannerListener =
                AppLovinViewBannerListener(this, appLovinAdapterErrorFactory, listener)
            setAdClickListener(bannerListener)
            setAdDisplayListener(bannerListener)
            setAdLoadListener(bannerListener)
            setAdViewEventListener(bannerListener)

            val zoneId = identifiers.zoneId
            val adService = sdk.adService
            // A bid id means a bidding ad, loaded by its token; otherwise load by zone
            val bidId = parser.parseBidId()
            if (bidId != null) {
                adService.loadNextAdForAdToken(bidId, bannerListener)
            } else {
                adService.loadNextAdForZoneId(zoneId, bannerListener)
            }
        } ?: listener.onAdFailedToLoad(appLovinAdapterErrorFactory.createInternalError(null))
    }
}
