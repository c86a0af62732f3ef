// Forwards the Mintegral interstitial video callbacks to the host's interstitial listener.
package com.yandex.mobile.ads.mediation.interstitial

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory

/**
 * Maps each Mintegral interstitial video callback to one host event.
 */
internal class MintegralInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: MintegralAdapterErrorFactory,
) : InterstitialVideoListener {

    override fun onVideoLoadSuccess() = adapterListener.onInterstitialLoaded()

    /**
     * The message may be null; the error factory builds the host error from it either way.
     */
    override fun onVideoLoadFail(errorMsg: String?) =
        adapterListener.onInterstitialFailedToLoad(errorFactory.createLoadError(errorMsg))

    /**
     * Showing is reported as shown first, then impression.
     */
    override fun onAdShow() {
        adapterListener.onInterstitialShown()
        adapterListener.onAdImpression()
    }

    override fun onVideoAdClicked() = adapterListener.onInterstitialClicked()

    /**
     * Closing is reported as dismissal.
     */
    override fun onAdClose() = adapterListener.onInterstitialDismissed()
}
