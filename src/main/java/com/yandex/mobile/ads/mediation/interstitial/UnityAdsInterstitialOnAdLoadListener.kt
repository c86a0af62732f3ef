// Passes a Unity Ads interstitial's load result, as the controller routes it, to the host's listener.
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

internal class UnityAdsInterstitialOnAdLoadListener(
    private val listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
) {
    fun onAdLoaded() = listener.onInterstitialLoaded()
    fun onAdFailedToLoad(error: MediatedAdRequestError) = listener.onInterstitialFailedToLoad(error)
}
