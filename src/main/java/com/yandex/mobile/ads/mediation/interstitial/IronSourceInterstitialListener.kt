// Forwards the interstitial callbacks of one ironSource instance to the host's interstitial listener.
package com.yandex.mobile.ads.mediation.interstitial

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory

/**
 * Callbacks ignore their id argument; the manager picks this listener by instance id before
 * calling it.
 */
internal class IronSourceInterstitialListener(
    private val instanceId: String,
    private val listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: IronSourceErrorFactory = IronSourceErrorFactory(),
) : ISDemandOnlyInterstitialListener {
    /**
     * Ready means loaded for the host.
     */
    override fun onInterstitialAdReady(id: String) = listener.onInterstitialLoaded()
    override fun onInterstitialAdLoadFailed(id: String, error: IronSourceError) =
        listener.onInterstitialFailedToLoad(errorFactory.createLoadError(error))
    /**
     * Opening is reported as shown first, then impression.
     */
    override fun onInterstitialAdOpened(id: String) {
        listener.onInterstitialShown()
        listener.onAdImpression()
    }
    override fun onInterstitialAdClicked(id: String) = listener.onInterstitialClicked()
    /**
     * Closing is reported as dismissal.
     */
    override fun onInterstitialAdClosed(id: String) = listener.onInterstitialDismissed()
}
