/*
 * Runs the AppLovin and MAX banner adapters against a Recorder of host listener calls. It checks
 * view sizes, invalid-request failures, silence after onInvalidate, bidder tokens and the size
 * that AppLovinAdSizeConfigurator picks.
 */
package com.yandex.mobile.ads.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinAdSize
import com.yandex.mobile.ads.mediation.banner.AppLovinBannerAdapter
import com.yandex.mobile.ads.mediation.banner.AppLovinMaxBannerAdapter
import com.yandex.mobile.ads.mediation.banner.size.AppLovinAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.interstitial.AppLovinInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.AppLovinRewardedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLovinBannerAdaptersTest {
    /**
     * setup() brings the activity to the resumed state, with a content view that attach can use.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val size = mapOf<String, Any>("width" to 320, "height" to 50)
    private val ids = mapOf("sdk_key" to "k", "zone_id" to "z")

    /**
     * Adds a view to the activity's content; impressions are checked after this.
     */
    private fun attach(view: View) = activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(view)

    @Test
    fun bannerLoadsByZoneOrBidIdAndFailsWithoutKeyZoneOrSize() {
        val bid = ids + mapOf("bid_id" to "b", "width" to "728", "height" to "90")
        // A server width and height pair overrides the local size: ids alone gives the local
        // 300x250, while the bid map gives 728x90.
        for ((server, expected) in listOf(ids to (300 to 250), bid to (728 to 90))) {
            val r = Recorder()
            AppLovinBannerAdapter().loadBanner(activity, r.listener(), mapOf("width" to 300, "height" to 250), server)
            assertEquals(listOf("onAdLoaded"), r.names)
            val view = r.args[0][0] as AppLovinAdView
            assertEquals(expected, view.layoutParams.width to view.layoutParams.height)
        }
        // A missing zone_id, a missing sdk_key or no size at all each fail with code 2.
        for ((local, server) in listOf(size to mapOf("zone_id" to "z"), size to mapOf("sdk_key" to "k"), emptyMap<String, Any>() to ids)) {
            val r = Recorder()
            AppLovinBannerAdapter().loadBanner(activity, r.listener(), local, server)
            assertEquals(listOf("onAdFailedToLoad(MediatedAdRequestError(2, Invalid ad request parameters))"), r.calls)
        }
        val r = Recorder()
        val adapter = AppLovinBannerAdapter()
        adapter.loadBanner(activity, r.listener(), size, ids)
        // After onInvalidate, attaching the view adds no host call beyond onAdLoaded.
        adapter.onInvalidate()
        attach(r.args[0][0] as View)
        assertEquals(listOf("onAdLoaded"), r.names)
    }

    @Test
    fun maxBannerLoadsSizedViewReportsImpressionAndIsSilentAfterInvalidate() {
        val server = mapOf("sdk_key" to "k", "ad_unit_id" to "u")
        val r = Recorder()
        AppLovinMaxBannerAdapter().loadBanner(activity, r.listener(), mapOf("width" to 300, "height" to 250), server)
        // The MAX load is delivered only after idle(), so the view is read afterwards.
        idle()
        val view = r.args[0][0] as MaxAdView
        assertEquals(300 to 250, view.layoutParams.width to view.layoutParams.height)
        attach(view)
        assertEquals(listOf("onAdLoaded", "onAdImpression"), r.names)

        val late = Recorder()
        // When invalidated before idle(), the pending load reports nothing.
        AppLovinMaxBannerAdapter().apply { loadBanner(activity, late.listener(), size, server); onInvalidate() }
        idle()
        assertEquals(emptyList<String>(), late.calls)
    }

    @Test
    fun bidderTokensWithAndWithoutBannerSize() {
        val r = Recorder()
        AppLovinBannerAdapter().loadBidderToken(activity, mapOf("sdk_key" to "k", "width" to "320", "height" to "50"), r.listener())
        // A width that is not a number fails the banner token, while interstitial and rewarded
        // succeed with only sdk_key.
        AppLovinBannerAdapter().loadBidderToken(activity, mapOf("sdk_key" to "k", "width" to "abc", "height" to "50"), r.listener())
        AppLovinInterstitialAdapter().loadBidderToken(activity, mapOf("sdk_key" to "k"), r.listener())
        AppLovinRewardedAdapter().loadBidderToken(activity, mapOf("sdk_key" to "k"), r.listener())
        // The token text carries the sdk key.
        val token = "onBidderTokenLoaded(bid_token_k)"
        assertEquals(listOf(token, "onBidderTokenFailedToLoad(Invalid ad request parameters)", token, token), r.calls)
    }

    @Test
    fun sizeIsLargestStandardFitServerPairFirst() {
        val c = AppLovinAdSizeConfigurator()
        fun calc(local: Map<String, Any>, server: Map<String, String>) = c.calculateAdSize(AppLovinMediationDataParser(local, server))
        // A full server pair replaces the local values: 800x250 gives MREC, while local 320x50
        // with only a server width gives BANNER.
        assertSame(AppLovinAdSize.MREC, calc(mapOf("width" to 320, "height" to 50), mapOf("width" to "800", "height" to "250")))
        assertSame(AppLovinAdSize.BANNER, calc(size, mapOf("width" to "800")))
        // 800x100 gives LEADER; 100x50 fits no standard size, and a missing height also gives
        // null.
        assertSame(AppLovinAdSize.LEADER, c.calculateAdSize(800, 100))
        assertEquals(null, c.calculateAdSize(100, 50))
        assertEquals(null, c.calculateAdSize(320, null))
    }
}
