// Forwards the banner callbacks of one ironSource instance to the host's banner listener.
package com.yandex.mobile.ads.mediation.banner

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory

/**
 * Reached through IronSourceBannerManager, which looks this listener up by instance id. The id
 * argument of each callback is not compared with instanceId here. On load, bannerLayout is
 * reported as the view, so it should be the same layout that was passed to the manager's
 * loadBanner.
 */
internal class IronSourceBannerListener(
    private val instanceId: String,
    private val bannerLayout: ISDemandOnlyBannerLayout,
    private val listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: IronSourceErrorFactory = IronSourceErrorFactory(),
) : ISDemandOnlyBannerListener {
    override fun onBannerAdLoaded(id: String) = listener.onAdLoaded(bannerLayout)
    /**
     * IronSourceError goes through errorFactory, which by default is a new IronSourceErrorFactory,
     * before the load failure is reported.
     */
    override fun onBannerAdLoadFailed(id: String, error: IronSourceError) = listener.onAdFailedToLoad(errorFactory.createLoadError(error))
    override fun onBannerAdClicked(id: String) = listener.onAdClicked()
    override fun onBannerAdLeftApplication(id: String) = listener.onAdLeftApplication()
}
