/*
 * Forwards a Chartboost banner's show-side events to the host and shows the banner when it is
 * attached to a window. The load result comes from ChartboostAdLoader.
 */
package com.yandex.mobile.ads.mediation.banner

import android.view.View
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory

/**
 * Also an attach-state listener, so the banner is shown from its view's attach events.
 */
internal class ChartboostBannerAdListener(
    private val adapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: ChartboostAdapterErrorFactory
) : BannerCallback, View.OnAttachStateChangeListener {

    /**
     * Null until setBannerAd is called. Before that, attaching shows nothing.
     */
    private var bannerAd: Banner? = null

    fun setBannerAd(banner: Banner) {
        bannerAd = banner
    }

    /**
     * Each attach calls show again on the stored banner.
     */
    override fun onViewAttachedToWindow(v: View) {
        bannerAd?.show()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit

    /**
     * Load results are ignored here.
     */
    override fun onAdLoaded(event: CacheEvent, error: CacheError?) = Unit

    /**
     * A show error reaches the host as a failed load. A show without an error reports nothing.
     */
    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        error?.let { adapterListener.onAdFailedToLoad(errorFactory.createShowError(it)) }
    }

    /**
     * A click is reported as both clicked and left-application, whether or not a ClickError came
     * with it.
     */
    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        adapterListener.onAdClicked()
        adapterListener.onAdLeftApplication()
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        adapterListener.onAdImpression()
    }
}
