/*
 * Loads a banner through AppLovin MAX for the mediation host and passes the MAX view's callbacks
 * on to the host listener. loadBanner parses the extras and applies privacy settings. It then
 * derives the size and identifiers, obtains the SDK for the key and creates a MaxAdView that this
 * object listens to. The host listener and the view are kept in fields so that callbacks arriving
 * later can reach them. onInvalidate clears both.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.banner.size.AppLovinAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinAdFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinMaxMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinMaxSdkProvider
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator

internal class AppLovinMaxBannerAdapter : MediatedBannerAdapter(), MaxAdViewAdListener {

    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val adViewFactory = AppLovinAdFactory()
    private val appLovinAdSizeConfigurator = AppLovinAdSizeConfigurator()
    private val appLovinSdkProvider = AppLovinMaxSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider =
        AppLovinAdapterInfoProvider(AppLovinAdapterInfoProvider.AdapterType.APPLOVIN_MAX)

    /**
     * Assigned from the result of the apply block, so only after loadAd has already been called
     * inside it; onAdLoaded reads it to hand the view to the host.
     */
    private var adView: MaxAdView? = null
    /**
     * MAX callbacks carry no reference to the host, so it is kept here; it is null before
     * loadBanner and after onInvalidate, which is why every use is null-safe.
     */
    private var mediatedAdapterListener: MediatedBannerAdapterListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = appLovinAdapterInfoProvider.adapterInfo

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Stored before any step that can fail, so later MAX callbacks can report to the host.
        mediatedAdapterListener = mediatedBannerAdapterListener
        try {
            val mediationDataParser = AppLovinMaxMediationDataParser(localExtras, serverExtras)
            // Privacy settings are applied before the SDK is requested.
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(
                context,
                mediationDataParser
            )
            val size = appLovinAdSizeConfigurator.calculateAdSize(mediationDataParser)
            val identifiers = mediationDataParser.parseAppLovinIdentifiers()
            // A missing size or missing identifiers ends the request with an invalid-parameters
            // error, and the SDK is never requested.
            if (size == null || identifiers == null) {
                val adapterError = appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                mediatedBannerAdapterListener.onAdFailedToLoad(adapterError)
            } else {
                // The view is built inside the callback because it needs the SDK instance obtained
                // for this sdkKey.
                appLovinSdkProvider.getAppLovinSdk(context, identifiers.sdkKey) { appLovinSdk ->
                    this.adView = adViewFactory.createMaxAdView(
                        identifiers.adUnitId,
                        appLovinSdk,
                        context
                    )?.apply {
                        // The adapter itself is the listener, so the MAX callbacks below reach
                        // mediatedAdapterListener.
                        setListener(this@AppLovinMaxBannerAdapter)
                        // The computed size becomes the view's frame params, so a size of 320 by
                        // 50 gives FrameLayout.LayoutParams(320, 50).
                        layoutParams = FrameLayout.LayoutParams(size.width, size.height)
                        loadAd()
                    }
                }

            }
        } catch (error: Throwable) {
            // Any throwable from parsing, privacy setup, sizing or SDK access becomes an internal
            // error carrying its message, which may be null.
            val adapterError = appLovinAdapterErrorFactory.createInternalError(error.message)
            mediatedBannerAdapterListener.onAdFailedToLoad(adapterError)
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        mediatedAdapterListener?.onAdClicked()
    }

    override fun onAdCollapsed(ad: MaxAd?) {
        // No op
    }

    override fun onAdDisplayFailed(ad: MaxAd?, maxError: MaxError?) {
        // A display failure is reported to the host as a load failure.
        val adapterError = appLovinAdapterErrorFactory.createInternalError(maxError?.message)
        mediatedAdapterListener?.onAdFailedToLoad(adapterError)
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        // The host counts a displayed MAX ad as an impression.
        mediatedAdapterListener?.onAdImpression()
    }

    override fun onAdExpanded(ad: MaxAd?) {
        // No op
    }

    override fun onAdHidden(ad: MaxAd?) {
        // No op
    }

    override fun onAdLoadFailed(adUnitId: String?, maxError: MaxError?) {
        val adapterError = appLovinAdapterErrorFactory.createInternalError(maxError?.message)
        mediatedAdapterListener?.onAdFailedToLoad(adapterError)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        // The host receives the MaxAdView rather than the MaxAd; if adView is null, nothing is
        // reported.
        adView?.let { mediatedAdapterListener?.onAdLoaded(it) }
    }

    override fun onInvalidate() {
        // The host listener is cleared and the view's listener detached before destroy, so no
        // callback reaches the host during teardown.
        mediatedAdapterListener = null
        adView?.setListener(null)
        adView?.destroy()
        adView = null
    }
}
