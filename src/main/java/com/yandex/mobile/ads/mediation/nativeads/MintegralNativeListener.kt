// Forwards the Mintegral native callbacks to the host; a loaded ad goes to the host as a MintegralNativeAd.
package com.yandex.mobile.ads.mediation.nativeads

import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.NativeListener
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAd

/**
 * Holds the handler so it can be paired with the loaded campaign in the ad handed to the host.
 */
internal class MintegralNativeListener(
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener,
    private val errorFactory: MintegralAdapterErrorFactory,
    private val mbCommonNativeAd: MBCommonNativeAd,
) : NativeListener.NativeAdListener {

    override fun onAdLoaded(campaigns: List<Campaign>?, template: Int) {
        // Only the first campaign is used; any others are ignored.
        val campaign = campaigns?.firstOrNull()
        if (campaign != null) {
            mediatedNativeAdapterListener.onAdLoaded(MintegralNativeAd(campaign, mbCommonNativeAd))
        } else {
            // A null or empty list is reported as a load error with a null message.
            onAdLoadError(null)
        }
    }

    override fun onAdLoadError(message: String?) =
        mediatedNativeAdapterListener.onAdFailedToLoad(error = errorFactory.createLoadError(message))

    /**
     * The clicked campaign is not checked; every click is forwarded.
     */
    override fun onAdClick(campaign: Campaign?) = mediatedNativeAdapterListener.onAdClicked()

    /**
     * The ad source type is ignored.
     */
    override fun onLoggingImpression(adSourceType: Int) = mediatedNativeAdapterListener.onAdImpression()
}
