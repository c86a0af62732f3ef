// Forwards a Vungle interstitial's load and play callbacks to the host.
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory

/**
 * One object serves as both the load and the play callback, so onError is shared by both.
 */
internal class VungleInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: VungleAdapterErrorFactory,
) : LoadAdCallback, PlayAdCallback {

    override fun onAdLoad(placementId: String) = adapterListener.onInterstitialLoaded()

    /**
     * Every error from either callback, during load or play, is reported as a load failure via
     * convertUnknownError.
     */
    override fun onError(placementId: String, exception: VungleException) =
        adapterListener.onInterstitialFailedToLoad(errorFactory.convertUnknownError(exception))

    /**
     * Unlike other listeners here, start maps only to shown, and the impression comes separately
     * from onAdViewed.
     */
    override fun onAdStart(placementId: String) = adapterListener.onInterstitialShown()

    override fun onAdViewed(placementId: String) = adapterListener.onAdImpression()

    override fun onAdClick(placementId: String) = adapterListener.onInterstitialClicked()

    /**
     * Leaving the application is forwarded as its own host event.
     */
    override fun onAdLeftApplication(placementId: String) = adapterListener.onInterstitialLeftApplication()

    override fun onAdEnd(placementId: String) = adapterListener.onInterstitialDismissed()
}
