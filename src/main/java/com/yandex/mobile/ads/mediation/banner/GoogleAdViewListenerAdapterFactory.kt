// Makes the listener that forwards a Google banner view's events to the host.
package com.yandex.mobile.ads.mediation.banner

import com.google.android.gms.ads.BaseAdView
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter

class GoogleAdViewListenerAdapterFactory {
    fun create(adView: BaseAdView, errorConverter: GoogleAdapterErrorConverter, listener: MediatedBannerAdapterListener) =
        GoogleAdViewListenerAdapter(adView, errorConverter, listener)
}
