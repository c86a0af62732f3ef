/*
 * Adapts an AppLovin MAX rewarded ad to the mediation rewarded adapter contract. loadRewardedAd
 * stores the mediation listener, checks for an Activity, applies privacy settings and parses the
 * identifiers. It then asks the SDK provider for an SDK and creates and loads the ad in that
 * callback. This class is itself the MAX listener, so each MAX event becomes a call on the stored
 * mediation listener. showRewardedAd works only once a ready ad exists, and onInvalidate detaches
 * and destroys that ad.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinMaxMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinMaxSdkProvider
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator

class AppLovinMaxRewardedAdapter: MediatedRewardedAdapter(), MaxRewardedAdListener {
    private val appLovinAdapterErrorFactory: AppLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val adViewFactory: AppLovinAdFactory = AppLovinAdFactory()
    private val appLovinSdkProvider = AppLovinMaxSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider: AppLovinAdapterInfoProvider =
        AppLovinAdapterInfoProvider(AppLovinAdapterInfoProvider.AdapterType.APPLOVIN_MAX)

    /**
     * Set only inside the SDK callback, so it stays null until the SDK provider answers; isLoaded
     * and showRewardedAd both read it.
     */
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Replaced on every load, even one that fails, so MAX callbacks always go to the latest
     * listener. It is null after onInvalidate, and late callbacks are then dropped.
     */
    private var mediatedListenerAdapter: MediatedRewardedAdapterListener? = null

    override val adapterInfo: MediatedAdapterInfo get() {
        return appLovinAdapterInfoProvider.adapterInfo
    }

    override val isLoaded: Boolean get() {
        return rewardedAd?.isReady ?: false
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        mediatedListenerAdapter = mediatedRewardedAdapterListener

        // MAX needs an Activity here, so any other context fails at once, before any parsing or
        // SDK request.
        if (context !is Activity) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                appLovinAdapterErrorFactory.createContextIsNotActivityError()
            )
            return
        }

        try {
            val mediatedDataParser = AppLovinMaxMediationDataParser(localExtras, serverExtras)
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(context, mediatedDataParser)

            val identifiers = mediatedDataParser.parseAppLovinIdentifiers()

            // Missing identifiers fail the load synchronously, without asking for the SDK.
            if (identifiers != null) {
                val sdkKey = identifiers.sdkKey
                val adUnitId = identifiers.adUnitId
                appLovinSdkProvider.getAppLovinSdk(context, sdkKey) { sdk ->
                    val rewardedAd = adViewFactory.createMaxRewardedAd(adUnitId, sdk, context)
                    // The listener is attached before loadAd so that the load result reaches this
                    // adapter. The field is assigned afterwards, and a null from the factory
                    // leaves isLoaded false.
                    rewardedAd?.setListener(this)
                    rewardedAd?.loadAd()
                    this.rewardedAd = rewardedAd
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

    override fun onAdLoaded(ad: MaxAd) {
        mediatedListenerAdapter?.onRewardedAdLoaded()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        mediatedListenerAdapter?.onRewardedAdFailedToLoad(
            appLovinAdapterErrorFactory.createInternalError(error?.message)
        )
    }

    /**
     * A display counts both as shown and as an impression, reported in that order.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        mediatedListenerAdapter?.onRewardedAdShown()
        mediatedListenerAdapter?.onAdImpression()
    }

    override fun onAdHidden(ad: MaxAd) {
        mediatedListenerAdapter?.onRewardedAdDismissed()
    }

    override fun onAdClicked(ad: MaxAd) {
        mediatedListenerAdapter?.onRewardedAdClicked()
    }

    /**
     * Display failures go through the load-failure callback and carry only the MAX error message.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        mediatedListenerAdapter?.onRewardedAdFailedToLoad(
            appLovinAdapterErrorFactory.createInternalError(error?.message)
        )
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The MAX reward is not passed on; the mediation listener receives null.
        mediatedListenerAdapter?.onRewarded(null)
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
        // no-op
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        // no-op
    }

    override fun showRewardedAd(activity: Activity) {
        // With no ad, or an ad that is not ready, this does nothing and fires no callback.
        rewardedAd
            ?.takeIf { it.isReady }
            ?.let {
                // Points MAX at the activity given to show, which may differ from the context used
                // at load.
                MaxRewardedAd.updateActivity(activity)
                it.showAd()
            }
    }

    override fun onInvalidate() {
        // The mediation listener is cleared first, and the MAX listener is detached before
        // destroy, so nothing fired during teardown reaches the mediation listener.
        mediatedListenerAdapter = null
        rewardedAd?.setListener(null)
        rewardedAd?.destroy()
        rewardedAd = null
    }
}
