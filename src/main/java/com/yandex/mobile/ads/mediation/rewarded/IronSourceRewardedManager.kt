// Shared by all ironSource rewarded adapters: initialises the SDK once, registers itself as its
// listener and routes every callback to the listener registered for its instance id.
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser
import java.util.concurrent.ConcurrentHashMap

/**
 * The one shared instance from getInstance is given to the SDK as its rewarded listener and fans
 * each callback out to the listener registered for that instance id.
 */
class IronSourceRewardedManager private constructor() : ISDemandOnlyRewardedVideoListener {

    /**
     * A later load or show for the same id replaces the earlier entry, and callbacks for ids with
     * no entry are dropped.
     */
    private val listeners = ConcurrentHashMap<String, IronSourceRewardedListener>()
    private var initialized = false

    /**
     * A null id gives false without querying the SDK.
     */
    fun isRewardedVideoReady(instanceId: String?) =
        instanceId != null && IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)

    internal fun loadRewarded(
        context: Activity,
        appKey: String,
        instanceId: String,
        listener: IronSourceRewardedListener,
        parser: IronSourceMediationDataParser,
    ) {
        // Setup runs only on the first load, with that call's context and appKey, so an appKey
        // passed on a later call is not applied.
        if (!initialized) {
            IronSource.setISDemandOnlyRewardedVideoListener(this)
            IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.REWARDED_VIDEO)
            initialized = true
        }
        // The listener is registered before the load request so that the result callback finds it.
        listeners[instanceId] = listener
        IronSource.loadISDemandOnlyRewardedVideo(context, instanceId)
    }

    internal fun showRewarded(instanceId: String, listener: IronSourceRewardedListener) {
        listeners[instanceId] = listener
        IronSource.showISDemandOnlyRewardedVideo(instanceId)
    }

    /**
     * The two-argument remove deletes the entry only while it still maps to this listener, so a
     * newer listener for the same id stays; a null id or listener does nothing.
     */
    internal fun cleanIronSourceListener(instanceId: String?, listener: IronSourceRewardedListener?) {
        if (instanceId != null && listener != null) listeners.remove(instanceId, listener)
    }

    override fun onRewardedVideoAdLoadSuccess(id: String) { listeners[id]?.onRewardedVideoAdLoadSuccess(id) }
    override fun onRewardedVideoAdLoadFailed(id: String, error: IronSourceError) { listeners[id]?.onRewardedVideoAdLoadFailed(id, error) }
    override fun onRewardedVideoAdOpened(id: String) { listeners[id]?.onRewardedVideoAdOpened(id) }
    override fun onRewardedVideoAdClicked(id: String) { listeners[id]?.onRewardedVideoAdClicked(id) }
    override fun onRewardedVideoAdRewarded(id: String) { listeners[id]?.onRewardedVideoAdRewarded(id) }
    override fun onRewardedVideoAdClosed(id: String) { listeners[id]?.onRewardedVideoAdClosed(id) }

    companion object {
        private val instance = IronSourceRewardedManager()
        fun getInstance() = instance
    }
}
