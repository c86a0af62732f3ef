// Shared by all ironSource banner adapters: initialises the SDK once, listens on each loaded layout
// and routes every callback to the listener registered for its instance id.
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser
import java.util.concurrent.ConcurrentHashMap

/**
 * The private constructor and the companion instance make a single manager shared by all callers.
 * It sets itself as the listener on each layout and dispatches each event by instance id.
 */
class IronSourceBannerManager private constructor() : ISDemandOnlyBannerListener {

    /**
     * Holds one listener per instance id, so a second load with the same id replaces the earlier
     * listener. ConcurrentHashMap lets SDK callbacks read the map while adapters register or
     * remove entries.
     */
    private val listeners = ConcurrentHashMap<String, IronSourceBannerListener>()
    /**
     * A plain, unsynchronised flag. The first loadBanner initialises the SDK with its own activity
     * and appKey; the appKey of any later call is not used for initialisation.
     */
    private var initialized = false

    internal fun loadBanner(
        context: Activity,
        appKey: String,
        instanceId: String,
        listener: IronSourceBannerListener,
        bannerLayout: ISDemandOnlyBannerLayout,
        parser: IronSourceMediationDataParser,
    ) {
        if (!initialized) {
            IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.BANNER)
            initialized = true
        }
        // The listener is registered before loadISDemandOnlyBanner, so a callback that arrives
        // right away already finds it.
        listeners[instanceId] = listener
        // The manager, not the per-instance listener, is set on the layout, so every event passes
        // through the id lookup below.
        bannerLayout.bannerDemandOnlyListener = this
        IronSource.loadISDemandOnlyBanner(context, bannerLayout, instanceId)
    }

    internal fun cleanIronSourceListener(instanceId: String?, listener: IronSourceBannerListener?) {
        // The two-argument remove deletes the entry only while the id still maps to this exact
        // listener. An adapter cleaning up therefore leaves a newer listener for the same id in
        // place. If either argument is null, nothing is removed.
        if (instanceId != null && listener != null) listeners.remove(instanceId, listener)
    }

    /**
     * An event whose id has no registered listener, either never registered or already cleaned, is
     * dropped.
     */
    override fun onBannerAdLoaded(id: String) { listeners[id]?.onBannerAdLoaded(id) }
    override fun onBannerAdLoadFailed(id: String, error: IronSourceError) { listeners[id]?.onBannerAdLoadFailed(id, error) }
    override fun onBannerAdClicked(id: String) { listeners[id]?.onBannerAdClicked(id) }
    override fun onBannerAdLeftApplication(id: String) { listeners[id]?.onBannerAdLeftApplication(id) }

    companion object {
        private val instance = IronSourceBannerManager()
        fun getInstance() = instance
    }
}
