// The Mintegral native adapter as the host drives it, and both Mintegral bidder tokens.
package com.yandex.mobile.ads.mediation.nativeads

import android.app.Activity
import android.content.Context
import com.mbridge.msdk.mbbid.out.BidManager
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.idle
import com.yandex.mobile.ads.mediation.interstitial.MintegralInterstitialAdapter
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAdProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralNativeAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = mapOf("app_id" to "a1", "app_key" to "k1", "placement_id" to "p1", "ad_unit_id" to "u1")

    @Test
    fun loadsOneAdWithVideoAndImagePreloadAndHandsItToTheHost() {
        // Holds the properties the adapter passed when it built the native ad.
        var seen: Map<String, Any> = emptyMap()
        // Subclassing the provider lets the test see those properties while keeping the normal ad
        // creation.
        val provider = object : MBCommonNativeAdProvider() {
            override fun provideMbNativeAd(context: Context, properties: Map<String, Any>, bidId: String?) =
                super.provideMbNativeAd(context, properties, bidId).also { seen = properties }
        }
        val recorder = Recorder()
        // The provider is a constructor argument, which is how the spy gets in.
        val adapter = MintegralNativeAdapter(mbCommonNativeAdProvider = provider)
        // Without ad_unit_id this load fails, and the second, full load on the same adapter still
        // succeeds.
        adapter.loadAd(activity, recorder.listener(), emptyMap(), ids - "ad_unit_id")
        adapter.loadAd(activity, recorder.listener(), emptyMap(), ids)
        idle()
        // The request asks for one ad, with video support and image preloading on.
        assertEquals(listOf(1, true, true), listOf("ad_num", "videoSupport", "isPreloadImg").map { seen[it] })
        // The loaded ad's title, body and call to action are derived from the ad unit id u1.
        assertEquals(
            listOf(
                "onAdFailedToLoad(MediatedAdRequestError(2, Invalid ad request parameters))",
                "onAdLoaded(MintegralNativeAd(title=ad of u1, body=Description of ad of u1, callToAction=Install))",
            ),
            recorder.calls,
        )
    }

    @Test
    fun bothAdaptersGiveTheSdkBidderToken() {
        val recorder = Recorder()
        // Both adapters return the buyer uid from BidManager for the same context, with no looper
        // idle needed.
        MintegralInterstitialAdapter().loadBidderToken(activity, emptyMap(), recorder.listener())
        MintegralNativeAdapter().loadBidderToken(activity, emptyMap(), recorder.listener())
        assertEquals(List(2) { "onBidderTokenLoaded(${BidManager.getBuyerUid(activity)})" }, recorder.calls)
    }
}
