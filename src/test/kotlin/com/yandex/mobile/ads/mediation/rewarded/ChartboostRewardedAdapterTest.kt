/*
 * Drives the Chartboost rewarded adapter and its ad loader. load reuses one adapter and one host
 * recorder for each test and idles the main looper after each request, so host.names holds every
 * callback of the test in order. The first test shows an ad, loads again, invalidates, checks that
 * a later show reports nothing, then fails a load with no ids. The second test gives the loader an
 * ad that never caches and expects exactly one failure.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.os.Looper
import com.chartboost.sdk.ads.Ad
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.base.ChartboostAdLoader
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory
import com.yandex.mobile.ads.mediation.idle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChartboostRewardedAdapterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val adapter = ChartboostRewardedAdapter()
    private val host = Recorder()

    private fun load(server: Map<String, String>) {
        adapter.loadRewardedAd(activity, host.listener(), emptyMap(), server)
        idle()
    }

    @Test
    fun loadsShowsAndInvalidates() {
        val ids = mapOf("app_id" to "a1", "app_signature" to "s1")
        load(ids)
        assertTrue(adapter.isLoaded)
        adapter.showRewardedAd(activity)
        idle()
        // A logged readiness of true shows that the ad was ready when shown.
        assertTrue(ShadowLog.getLogs().any { it.msg == "is ad ready - true" })
        load(ids)
        adapter.onInvalidate()
        // After onInvalidate, this show adds no callbacks, and isLoaded is false.
        adapter.showRewardedAd(activity)
        idle()
        assertFalse(adapter.isLoaded)
        load(emptyMap())
        assertEquals(listOf("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded",
            "onRewardedAdDismissed", "onRewardedAdLoaded", "onRewardedAdFailedToLoad"), host.names)
        assertEquals("onRewardedAdFailedToLoad(MediatedAdRequestError(2, Invalid ad request parameters: " +
            "identifiers is null))", host.calls.last())
    }

    @Test
    fun loaderFailsOnceWhenTheAdIsNeverCached() {
        val results = mutableListOf<String?>()
        val ad = object : Ad {
            override fun cache() = Unit
            override fun show() = Unit
            override fun isCached() = false
        }
        ChartboostAdLoader(ChartboostAdapterErrorFactory()).loadAd(ad, { results += "loaded" }) { results += it.description }
        // A minute of looper time lets the loader's wait run out; the result list shows that
        // loaded never fires and the failure fires once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(listOf("Chartboost ad was not cached in time"), results)
    }
}
