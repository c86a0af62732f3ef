/*
 * Loads and shows Unity Ads interstitials for the mediation host. loadInterstitial validates the
 * parsed ids and builds the show listener, load listener and fullscreen presenter. It then starts
 * loading at once if the Unity SDK is already initialized, or asks the shared UnityAdsController
 * to initialize it with this adapter as the callback. Loading itself always begins in
 * onInitializationComplete, so placementId and the load listener must be stored before that runs.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsController
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsFullscreenPresenter
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser

internal class UnityAdsInterstitialAdapter :
    MediatedInterstitialAdapter(),
    IUnityAdsInitializationListener {

    private val unityAdsErrorFactory = UnityAdsErrorFactory()
    private val adapterInfoProvider = UnityAdsAdapterInfoProvider()
    private var mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener? = null
    private var unityAdsMediationDataParser: UnityAdsMediationDataParser? = null
    private var unityAdsInterstitialOnAdLoadListener: UnityAdsInterstitialOnAdLoadListener? = null
    /**
     * Readiness checks, SDK initialization, ad loading and load-listener cleanup all go through
     * this controller, which is built around this adapter's error factory.
     */
    private var unityAdsController = UnityAdsController.getInstance(
        unityAdsErrorFactory,
    )
    private var unityAdsFullscreenPresenter: UnityAdsFullscreenPresenter? = null
    private var unityAdsInterstitialShowListener: UnityAdsInterstitialShowListener? = null
    private var placementId: String? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    /**
     * If no load has stored a placement id, this returns false without asking the controller.
     */
    override fun isLoaded(): Boolean = placementId?.let(unityAdsController::isAdReady) ?: false

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            this.mediatedInterstitialAdapterListener = mediatedInterstitialAdapterListener
            unityAdsMediationDataParser = UnityAdsMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras,
            )

            val unityAdsIdentifier = unityAdsMediationDataParser?.parseUnityAdsIdentifier()
            val gameId = unityAdsIdentifier?.gameId
            val placementId = unityAdsIdentifier?.placementId

            // A null or empty game id, a null or empty placement id, or a non-Activity context
            // ends the request with an invalid-request error. The Activity is later passed to
            // initialize.
            if (gameId.isNullOrEmpty() || placementId.isNullOrEmpty() || context !is Activity) {
                mediatedInterstitialAdapterListener
                    .onInterstitialFailedToLoad(unityAdsErrorFactory.createInvalidAdRequestError())
                return
            }

            // This is stored before initialization is started because onInitializationComplete
            // reads it to choose what to load.
            this.placementId = placementId
            unityAdsInterstitialShowListener = UnityAdsInterstitialShowListener(
                mediatedInterstitialAdapterListener,
            )
            unityAdsFullscreenPresenter = UnityAdsFullscreenPresenter(
                placementId,
                unityAdsInterstitialShowListener!!,
            )

            unityAdsInterstitialOnAdLoadListener = UnityAdsInterstitialOnAdLoadListener(
                mediatedInterstitialAdapterListener,
            )

            // When the SDK is already initialized, the completion callback is called directly, so
            // both paths load the ad the same way.
            if (UnityAds.isInitialized()) {
                onInitializationComplete()
            } else {
                unityAdsMediationDataParser?.let {
                    unityAdsController.initialize(
                        activity = context,
                        gameId = gameId,
                        unityAdsInitListener = this,
                        unityAdsMediationDataParser = it,
                    )
                }
            }
        } catch (e: Throwable) {
            // Any throwable from parsing, construction or the controller is reported as an
            // internal error that carries its message.
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                unityAdsErrorFactory.createInternalError(e.message)
            )
        }
    }

    override fun onInitializationComplete() {
        // Nothing is loaded unless both placementId and the load listener are set.
        placementId?.let { lPlacementId ->
            unityAdsInterstitialOnAdLoadListener?.let {
                unityAdsController.loadAd(
                    placementId = lPlacementId,
                    unityAdsOnAdLoadListener = it,
                )
            }
        }
    }

    override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String,
    ) {
        val mediatedAdRequestError: MediatedAdRequestError =
            unityAdsErrorFactory.createInitializationError(message)
        // The failure goes to the listener saved by the last loadInterstitial call; if none was
        // saved, it is dropped.
        mediatedInterstitialAdapterListener?.onInterstitialFailedToLoad(mediatedAdRequestError)
    }

    override fun onInvalidate() {
        // The load listener is unregistered from the controller for this placement, and both
        // listeners are released. Without a placementId, nothing is done.
        placementId?.let {
            unityAdsController.cleanUnityAdsOnAdLoadListener(it, unityAdsInterstitialOnAdLoadListener)
            unityAdsInterstitialOnAdLoadListener = null
            unityAdsInterstitialShowListener = null
        }
    }

    override fun showInterstitial(activity: Activity) {
        // When the placement is not ready, nothing is presented and no callback is sent.
        if (unityAdsController.isAdReady(placementId)) {
            unityAdsFullscreenPresenter?.present(activity)
        }
    }
}
