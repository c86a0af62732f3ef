/*
 * Mediates AppLovin interstitials by reading identifiers from local and server extras and applying
 * privacy settings. It then obtains an AppLovin SDK instance for the SDK key and loads an ad by
 * bid token or by zone. A listener built for each load forwards SDK events, and this adapter is
 * passed to it as an AppLovinLoadListener whose onAppLovinAdLoaded stores the ad that isLoaded and
 * showInterstitial rely on. Bidder tokens come from AppLovinBidderTokenLoader, which shares the
 * same SDK provider, and onInvalidate detaches listeners and drops the dialog and ad.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinIdentifiers
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider

/**
 * An file that represent a mediation adapter for AppLovin Interstitial SDK.
 */
internal class AppLovinInterstitialAdapter :
    MediatedInterstitialAdapter(),
    AppLovinLoadListener,
    MediatedBidderTokenLoader {

    /**
     * Set from the parsed identifiers once the SDK is ready; used for zone-based loads and as part
     * of the loaded check.
     */
    private var zoneId: String? = null

    /**
     * Created for each load with that load's listener attached; cleared by onInvalidate.
     */
    private var interstitialAdDialog: AppLovinInterstitialAdDialog? = null

    /**
     * Filled by onAppLovinAdLoaded and rendered by showInterstitial; cleared by onInvalidate.
     */
    private var appLovinAd: AppLovinAd? = null

    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val appLovinSdkProvider = AppLovinSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider =
        AppLovinAdapterInfoProvider(adapterType = AppLovinAdapterInfoProvider.AdapterType.APPLOVIN)
    /**
     * Uses the same appLovinSdkProvider as the interstitial load path.
     */
    private val bidderTokenProvider = AppLovinBidderTokenLoader(
        appLovinSdkProvider = appLovinSdkProvider,
    )

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return appLovinAdapterInfoProvider.adapterInfo
    }

    /**
     * The zone ID and dialog are set as soon as the SDK is ready, so the stored ad is what marks a
     * finished load. After onInvalidate the dialog and ad are null, so this returns false even
     * though zoneId is kept.
     */
    override fun isLoaded(): Boolean =
        zoneId != null && interstitialAdDialog != null && appLovinAd != null

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        bidderTokenProvider.loadBidderToken(context, extras, listener)
    }

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        // An exception thrown while parsing, applying privacy settings or requesting the SDK is
        // reported to the listener as an internal error carrying the exception message, instead of
        // reaching the caller.
        runCatching {
            val mediationDataParser = AppLovinMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras,
            )

            // Privacy settings are applied before the SDK instance is requested.
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(
                context = context,
                mediationDataParser = mediationDataParser,
            )

            val appLovinIdentifiers = mediationDataParser.parseAppLovinIdentifiers()

            // Null identifiers are reported as an invalid request parameters error, and no SDK is
            // requested.
            if (appLovinIdentifiers != null) {
                // Loading continues in this callback once an SDK instance for the key is
                // available.
                appLovinSdkProvider.getAppLovinSdk(
                    context = context,
                    sdkKey = appLovinIdentifiers.sdkKey,
                ) { appLovinSdk ->
                    loadInterstitialUsingSdk(
                        appLovinSdk = appLovinSdk,
                        mediatedInterstitialAdapterListener = mediatedInterstitialAdapterListener,
                        appLovinIdentifiers = appLovinIdentifiers,
                        context = context,
                        mediationDataParser = mediationDataParser,
                    )
                }
            } else {
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                )
            }
        }.onFailure { throwable ->
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(throwable.message)
            )
        }
    }

    private fun loadInterstitialUsingSdk(
        appLovinSdk: AppLovinSdk,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        appLovinIdentifiers: AppLovinIdentifiers,
        context: Context,
        mediationDataParser: AppLovinMediationDataParser,
    ) {
        // One listener handles click, display, load and video playback events, and it also
        // receives the ad service's load result.
        val interstitialListener = AppLovinInterstitialListener(
            errorFactory = appLovinAdapterErrorFactory,
            mediatedInterstitialAdapter = this,
            mediatedInterstitialAdapterListener = mediatedInterstitialAdapterListener,
        )

        // Stored before loading because the zone-based path reads this field and isLoaded checks
        // it.
        zoneId = appLovinIdentifiers.zoneId
        // If create gives null, no listeners are attached and the dialog stays null, so isLoaded
        // and showInterstitial treat the ad as not ready.
        interstitialAdDialog = AppLovinInterstitialAd.create(appLovinSdk, context)?.apply {
            setAdClickListener(interstitialListener)
            setAdDisplayListener(interstitialListener)
            setAdLoadListener(interstitialListener)
            setAdVideoPlaybackListener(interstitialListener)
        }

        val adService = appLovinSdk.adService

        // A bid ID from the extras selects a load by ad token; without one, the ad is loaded by
        // zone ID.
        val adToken = mediationDataParser.parseBidId()

        if (adToken != null) {
            adService.loadNextAdForAdToken(
                adToken, interstitialListener
            )
        } else {
            adService.loadNextAdForZoneId(
                zoneId, interstitialListener
            )
        }
    }

    /**
     * A later load replaces the stored ad.
     */
    override fun onAppLovinAdLoaded(appLovinAd: AppLovinAd) {
        this.appLovinAd = appLovinAd
    }

    /**
     * Listeners are detached before the dialog reference is dropped, so the old listener is no
     * longer set on the dialog; zoneId is left as is.
     */
    override fun onInvalidate() {
        interstitialAdDialog?.run {
            setAdClickListener(null)
            setAdDisplayListener(null)
            setAdLoadListener(null)
            setAdVideoPlaybackListener(null)
            interstitialAdDialog = null
        }

        appLovinAd = null
    }

    override fun showInterstitial(activity: Activity) {
        // Copied to locals so the null checks still hold at the call, since the fields are
        // mutable. If either value is missing, nothing is shown and no error is reported.
        val interstitialAdDialog = interstitialAdDialog
        val appLovinAd = appLovinAd
        if (interstitialAdDialog != null && appLovinAd != null) {
            interstitialAdDialog.showAndRender(appLovinAd)
        }
    }
}
