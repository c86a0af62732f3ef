// Forwards InMobi banner events to the host's banner listener.
package com.yandex.mobile.ads.mediation.banner

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.InMobiAdapterErrorConverter

/**
 * Only onAdLoadSucceeded uses the banner argument: the InMobiBanner that raised the event is
 * reported as the loaded view. AdMetaInfo and the click params map are not read.
 */
class InMobiBannerListener(
    private val listener: MediatedBannerAdapterListener,
    private val errorConverter: InMobiAdapterErrorConverter,
) : BannerAdEventListener() {

    override fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) = listener.onAdLoaded(ad)

    /**
     * InMobi's request status goes through errorConverter, which turns it into the host's request
     * error.
     */
    override fun onAdLoadFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) =
        listener.onAdFailedToLoad(errorConverter.toAdRequestError(status))

    override fun onAdClicked(ad: InMobiBanner, params: Map<Any, Any>) = listener.onAdClicked()

    override fun onAdImpression(ad: InMobiBanner) = listener.onAdImpression()

    /**
     * InMobi's user-left-application event maps to the host's onAdLeftApplication.
     */
    override fun onUserLeftApplication(ad: InMobiBanner) = listener.onAdLeftApplication()
}
