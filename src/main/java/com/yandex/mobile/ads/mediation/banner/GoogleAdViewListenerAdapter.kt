// Forwards a Google banner view's events to the host's banner listener.
package com.yandex.mobile.ads.mediation.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter

/**
 * Reports the adView given at construction as the loaded view, not the object that raised the
 * event, so it should be the same view this listener is attached to.
 */
class GoogleAdViewListenerAdapter(
    private val adView: BaseAdView,
    private val errorConverter: GoogleAdapterErrorConverter,
    private val listener: MediatedBannerAdapterListener,
) : AdListener() {

    override fun onAdLoaded() = listener.onAdLoaded(adView)

    /**
     * Google's LoadAdError goes through errorConverter, which turns it into the host's request
     * error before it is reported.
     */
    override fun onAdFailedToLoad(error: LoadAdError) =
        listener.onAdFailedToLoad(errorConverter.convertToRequestError(error))

    override fun onAdClicked() = listener.onAdClicked()

    override fun onAdImpression() = listener.onAdImpression()
}
