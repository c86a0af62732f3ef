/*
 * Adapts an AppLovin incentivized interstitial, loaded by zone id, to the mediation rewarded
 * contract, and also serves bidder tokens. loadRewardedAd parses the extras and applies privacy
 * settings. Once the SDK provider returns an SDK, it calls loadRewardedUsingSdk, which creates the
 * interstitial and an AppLovinRewardedListener wrapping the mediation listener. That single
 * wrapper receives the load results and, at show time, every display-side event. Both fields are
 * written together during loading and read together by show.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinIdentifiers
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider

class AppLovinRewardedAdapter : MediatedRewardedAdapter(),
    MediatedBidderTokenLoader {
    private val appLovinAdapterErrorFactory: AppLovinAdapterErrorFactory =
        AppLovinAdapterErrorFactory()
    private val appLovinSdkProvider: AppLovinSdkProvider = AppLovinSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider: AppLovinAdapterInfoProvider =
        AppLovinAdapterInfoProvider(AppLovinAdapterInfoProvider.AdapterType.APPLOVIN)

    /**
     * Uses the same SDK provider instance as ad loading.
     */
    private val bidderTokenProvider = AppLovinBidderTokenLoader(appLovinSdkProvider)

    private var incentivizedInterstitial: AppLovinIncentivizedInterstitial? = null
    /**
     * Holds the wrapper for the current load so that show can reuse it; it is always written
     * together with incentivizedInterstitial.
     */
    private var appLovinRewardedListener: AppLovinRewardedListener? = null
    /**
     * The ad that a bid id loaded through the ad service; the interstitial shows it by reference.
     */
    private var bidAd: AppLovinAd? = null

    override val adapterInfo: MediatedAdapterInfo get() {
        return appLovinAdapterInfoProvider.adapterInfo
    }

    override val isLoaded: Boolean get() {
        return incentivizedInterstitial?.isAdReadyToDisplay ?: false || bidAd != null
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        bidderTokenProvider.loadBidderToken(context, extras, listener)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        // Unlike the MAX adapter, this accepts any context. Exceptions thrown while parsing,
        // configuring privacy or requesting the SDK are reported as internal errors.
        try {
            val mediatedDataParser = AppLovinMediationDataParser(localExtras, serverExtras)
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(context, mediatedDataParser)

            val identifiers = mediatedDataParser.parseAppLovinIdentifiers()

            // Null identifiers fail synchronously. Otherwise only the SDK key is used here, and
            // the full identifiers go on to loadRewardedUsingSdk for the zone id.
            if (identifiers != null) {
                val sdkKey = identifiers.sdkKey
                appLovinSdkProvider.getAppLovinSdk(context, sdkKey) { appLovinSdk ->
                    loadRewardedUsingSdk(
                        appLovinSdk,
                        identifiers,
                        mediatedRewardedAdapterListener,
                        mediatedDataParser
                    )
                }
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                )
            }

        } catch (e: Throwable) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(e.message)
            )
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Copying the mutable fields into locals lets the null checks smart-cast and keeps both
        // values consistent for this call.
        val rewardedListener = appLovinRewardedListener
        val interstitial = incentivizedInterstitial
        val ad = bidAd

        if (interstitial != null && rewardedListener != null && ad != null) {
            bidAd = null
            interstitial.show(
                ad,
                activity,
                rewardedListener,
                rewardedListener,
                rewardedListener,
                rewardedListener
            )
        } else if (interstitial != null && rewardedListener != null && interstitial.isAdReadyToDisplay) {
            // The same wrapper fills all four listener slots of show, so every show-time event
            // goes through it.
            interstitial.show(
                activity,
                rewardedListener,
                rewardedListener,
                rewardedListener,
                rewardedListener
            )
        }
    }

    /**
     * This only drops references and destroys nothing. Both fields are set together during load,
     * so checking the interstitial is enough to clear the listener as well.
     */
    override fun onInvalidate() {
        if (incentivizedInterstitial != null) {
            incentivizedInterstitial = null
            appLovinRewardedListener = null
            bidAd = null
        }
    }

    private fun loadRewardedUsingSdk(
        sdk: AppLovinSdk,
        identifiers: AppLovinIdentifiers,
        listener: MediatedRewardedAdapterListener,
        mediatedDataParser: AppLovinMediationDataParser,
    ) {
        // Each load replaces the previous interstitial and wrapper.
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(identifiers.zoneId, sdk)
        val rewardedListener = AppLovinRewardedListener(appLovinAdapterErrorFactory, listener)
        appLovinRewardedListener = rewardedListener
        bidAd = null

        // With a bid id, the ad is fetched by token through the SDK ad service and kept for show;
        // without one, the zone is preloaded. The wrapper reports the load in both cases.
        val bidId = mediatedDataParser.parseBidId()

        if (bidId != null) {
            sdk.adService.loadNextAdForAdToken(bidId, object : AppLovinAdLoadListener by rewardedListener {
                override fun adReceived(ad: AppLovinAd) {
                    bidAd = ad
                    rewardedListener.adReceived(ad)
                }
            })
        } else {
            incentivizedInterstitial?.preload(rewardedListener)
        }
    }
}
