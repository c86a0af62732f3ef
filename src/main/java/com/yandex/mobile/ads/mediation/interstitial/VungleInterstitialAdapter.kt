/*
 * Loads and plays Vungle interstitials for the mediation host. loadInterstitial parses the
 * placement and builds a VungleInterstitialListener and an init callback, then starts
 * VungleInitializer. Vungle.loadAd runs only in that callback's onSuccess. The callback is kept in
 * initCallbackInstance, so a restarted load can fail the earlier one and onInvalidate can
 * unregister it.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleUserDataConfigurator

internal class VungleInterstitialAdapter : MediatedInterstitialAdapter() {
    internal val errorFactory = VungleAdapterErrorFactory()

    private val vungleAdapterInfoProvider = VungleAdapterInfoProvider()
    private val vungleUserDataConfigurator = VungleUserDataConfigurator()
    private val vungleInitializer = VungleInitializer(vungleUserDataConfigurator)

    /**
     * This holds the callback of the most recent load until it completes or onInvalidate clears it.
     */
    private var initCallbackInstance: VungleInitializer.VungleInitCallback? = null

    private var placementId: String? = null
    private var interstitialListener: VungleInterstitialListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return vungleAdapterInfoProvider.adapterInfo
    }

    /**
     * Until a load has stored a placement id, this returns false; after that, Vungle.canPlayAd
     * decides.
     */
    override fun isLoaded(): Boolean {
        val placementId = placementId

        return if (placementId != null) {
            Vungle.canPlayAd(placementId)
        } else {
            false
        }
    }

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val vungleMediationDataParser = VungleMediationDataParser(localExtras, serverExtras)

        try {
            val vungleIdentifiers = vungleMediationDataParser.parseVungleIdentifiers()

            if (vungleIdentifiers != null) {
                val placementId = vungleIdentifiers.placementId

                val listener = VungleInterstitialListener(
                    adapterListener,
                    errorFactory
                )

                // The callback is created before init is started because creating it also fails
                // any earlier pending callback and records the new one.
                val initCallback = createInitCallback(placementId, adapterListener, listener)

                vungleInitializer.init(vungleMediationDataParser, context, initCallback)

                // These fields are set after init is started. The callback holds its own copies of
                // the placement and listener, so a synchronous success does not depend on them.
                this.placementId = placementId
                interstitialListener = listener
            } else {
                // Null identifiers are reported as invalid parameters, and initialization is not
                // started.
                adapterListener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (e: Throwable) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.convertUnknownError(e))
        }
    }

    override fun onInvalidate() {
        if (initCallbackInstance != null) {
            vungleInitializer.removeListener(initCallbackInstance!!)
        }
        initCallbackInstance = null
    }

    /**
     * Returning false tells the host not to record impressions on its own.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean {
        return false
    }

    override fun showInterstitial(activity: Activity) {
        playAd(placementId, interstitialListener)
    }

    private fun createInitCallback(placementId: String,
                                   mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
                                   interstitialListener: VungleInterstitialListener): VungleInitializer.VungleInitCallback {
        // A callback still pending from an earlier load receives an IllegalStateException. That
        // load's listener therefore gets a failure before the new callback replaces it.
        if (initCallbackInstance != null) {
            initCallbackInstance!!.onError(IllegalStateException("Loading of Interstitial ad was restarted unexpectedly."))
        }

        val initCallback = object : VungleInitializer.VungleInitCallback {
            override fun onError(exception: Exception) {
                if (initCallbackInstance === this) initCallbackInstance = null
                val vungleAdapterError = errorFactory.convertUnknownError(exception)
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(vungleAdapterError)
            }

            override fun onSuccess() {
                if (initCallbackInstance === this) initCallbackInstance = null
                Vungle.loadAd(placementId, interstitialListener)
            }
        }

        initCallbackInstance = initCallback

        return initCallback
    }

    private fun playAd(placementId: String?, interstitialListener: VungleInterstitialListener?) {
        if (placementId != null && interstitialListener != null) {
            // Nothing is played unless a load has set both the placement id and the listener.
            Vungle.playAd(placementId, null, interstitialListener)
        }
    }
}
