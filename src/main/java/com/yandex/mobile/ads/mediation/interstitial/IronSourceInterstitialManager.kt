// Shared by all ironSource interstitial adapters: initialises the SDK once, registers itself as its
// listener and routes every callback to the listener registered for its instance id.
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser
import java.util.concurrent.ConcurrentHashMap

/**
 * The private constructor leaves getInstance as the only way in, so every adapter shares one map
 * and one SDK listener registration.
 */
class IronSourceInterstitialManager private constructor() : ISDemandOnlyInterstitialListener {

    /**
     * One listener per instance id; a later load or show for the same id replaces the earlier
     * listener.
     */
    private val listeners = ConcurrentHashMap<String, IronSourceInterstitialListener>()
    /**
     * Plain field without synchronization, set on the first load.
     */
    private var initialized = false

    /**
     * A null id gives false without asking the SDK.
     */
    fun isInterstitialReady(instanceId: String?) =
        instanceId != null && IronSource.isISDemandOnlyInterstitialReady(instanceId)

    internal fun loadInterstitial(
        context: Activity,
        appKey: String,
        instanceId: String,
        listener: IronSourceInterstitialListener,
        parser: IronSourceMediationDataParser,
    ) {
        // The SDK listener and initialization happen only on the first load, so the appKey of
        // later calls is not used.
        if (!initialized) {
            IronSource.setISDemandOnlyInterstitialListener(this)
            IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.INTERSTITIAL)
            initialized = true
        }
        // Registered before the load call so the ready or failed callback for this id finds its
        // listener.
        listeners[instanceId] = listener
        IronSource.loadISDemandOnlyInterstitial(context, instanceId)
    }

    internal fun showInterstitial(instanceId: String, listener: IronSourceInterstitialListener) {
        // Re-registers before showing, so show callbacks reach this listener even if the id was
        // cleaned or reused by another load in between.
        listeners[instanceId] = listener
        IronSource.showISDemandOnlyInterstitial(instanceId)
    }

    internal fun cleanIronSourceListener(instanceId: String?, listener: IronSourceInterstitialListener?) {
        // Two-argument remove deletes the entry only if it still maps to this listener, so an old
        // adapter cannot remove a newer adapter's listener for the same id; a null id or listener
        // does nothing.
        if (instanceId != null && listener != null) listeners.remove(instanceId, listener)
    }

    /**
     * Callbacks for an id with no registered listener are dropped.
     */
    override fun onInterstitialAdReady(id: String) { listeners[id]?.onInterstitialAdReady(id) }
    override fun onInterstitialAdLoadFailed(id: String, error: IronSourceError) { listeners[id]?.onInterstitialAdLoadFailed(id, error) }
    override fun onInterstitialAdOpened(id: String) { listeners[id]?.onInterstitialAdOpened(id) }
    override fun onInterstitialAdClicked(id: String) { listeners[id]?.onInterstitialAdClicked(id) }
    override fun onInterstitialAdClosed(id: String) { listeners[id]?.onInterstitialAdClosed(id) }

    companion object {
        /**
         * Created once, when the companion is first initialised.
         */
        private val instance = IronSourceInterstitialManager()
        fun getInstance() = instance
    }
}
