// Forwards a Unity Ads interstitial's show callbacks to the host's interstitial listener.
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

internal class UnityAdsInterstitialShowListener(
    private val listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
) : IUnityAdsShowListener {
    /**
     * Show start counts as both shown and impression.
     */
    override fun onUnityAdsShowStart(placementId: String) {
        listener.onInterstitialShown()
        listener.onAdImpression()
    }
    override fun onUnityAdsShowClick(placementId: String) = listener.onInterstitialClicked()
    /**
     * Every completion state is reported as dismissal; the state itself is ignored.
     */
    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) =
        listener.onInterstitialDismissed()
}
