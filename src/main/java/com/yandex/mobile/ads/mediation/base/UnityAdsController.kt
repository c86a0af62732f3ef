// Shared by the Unity Ads adapters: initialises the SDK once, queueing callers while it starts, and
// routes each load result to the load listener of its placement.
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.mediation.interstitial.UnityAdsInterstitialOnAdLoadListener
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private, so one shared instance comes from getInstance. Only the first call's
 * error factory is kept.
 */
internal class UnityAdsController private constructor(private val errorFactory: UnityAdsErrorFactory) {

    private val initListeners = mutableListOf<IUnityAdsInitializationListener>()
    /**
     * There is one load listener per placement. A new load for the same placement replaces the
     * earlier listener, and that earlier listener then gets no result.
     */
    private val loadListeners = ConcurrentHashMap<String, UnityAdsInterstitialOnAdLoadListener>()
    /**
     * Placements whose last load succeeded and that have not yet been shown or cleaned.
     */
    private val readyPlacements = ConcurrentHashMap.newKeySet<String>()

    /**
     * One SDK listener relays the outcome to every queued init caller.
     */
    private val initializationListener = object : IUnityAdsInitializationListener {
        override fun onInitializationComplete() = notifyInitListeners { it.onInitializationComplete() }

        override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) =
            notifyInitListeners { it.onInitializationFailed(error, message) }
    }

    private val loadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            // The placement is marked ready before notifying, so a listener that checks isAdReady
            // sees true.
            readyPlacements += placementId
            // With no registered listener the result is dropped, but the placement still counts as
            // ready.
            loadListeners[placementId]?.onAdLoaded()
        }

        override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
            // NO_FILL maps to code 3 and other load errors to 1. A failure needs no change to the
            // ready set, because loadAd has already cleared the placement.
            loadListeners[placementId]?.onAdFailedToLoad(
                errorFactory.createLoadError(message, error == UnityAds.UnityAdsLoadError.NO_FILL)
            )
        }
    }

    fun initialize(
        activity: Activity,
        gameId: String,
        unityAdsInitListener: IUnityAdsInitializationListener,
        unityAdsMediationDataParser: UnityAdsMediationDataParser,
    ) {
        // If the SDK is already initialized, the caller is answered at once and not queued. The
        // parser is not used.
        if (UnityAds.isInitialized()) return unityAdsInitListener.onInitializationComplete()
        initListeners += unityAdsInitListener
        // Only the first queued caller starts the SDK. For two calls before completion, the list
        // size goes 1 then 2, so initialize runs once.
        if (initListeners.size == 1) UnityAds.initialize(activity.applicationContext, gameId, false, initializationListener)
    }

    fun loadAd(placementId: String, unityAdsOnAdLoadListener: UnityAdsInterstitialOnAdLoadListener) {
        // The listener is registered and the stale ready flag is cleared before loading. A fast
        // callback then finds its listener, and an earlier load's success no longer counts.
        loadListeners[placementId] = unityAdsOnAdLoadListener
        readyPlacements -= placementId
        UnityAds.load(placementId, loadListener)
    }

    /**
     * A null placement is never ready.
     */
    fun isAdReady(placementId: String?) = placementId != null && placementId in readyPlacements

    /**
     * A shown placement needs a new load before it counts as ready again.
     */
    fun onAdShown(placementId: String) {
        readyPlacements -= placementId
    }

    fun cleanUnityAdsOnAdLoadListener(placementId: String, listener: UnityAdsInterstitialOnAdLoadListener?) {
        // The two-argument remove deletes the entry only if this listener is still the stored one.
        // So a stale adapter cannot drop a newer load's listener or its ready flag, and a null
        // listener does nothing.
        if (listener != null && loadListeners.remove(placementId, listener)) readyPlacements -= placementId
    }

    private fun notifyInitListeners(call: (IUnityAdsInitializationListener) -> Unit) {
        // The list is copied and cleared before any calls, so a listener that calls initialize
        // again after a failure starts a new init.
        val waiting = initListeners.toList()
        initListeners.clear()
        waiting.forEach(call)
    }

    companion object {
        private var instance: UnityAdsController? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(errorFactory: UnityAdsErrorFactory) =
            instance ?: UnityAdsController(errorFactory).also { instance = it }
    }
}
