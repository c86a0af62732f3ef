/*
 * Loads Chartboost banners through one shared adapter, giving each request a fresh Recorder and
 * idling the main looper so posted callbacks have run before the assertions. The loaded Banner is
 * the single argument of the single onAdLoaded call. Showing it yields onAdImpression, and
 * onInvalidate removes it from its parent. With no ids and no size, the load fails with code 2
 * naming both as null. The server width and height replace the local 728x90 only when both are
 * given.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import com.chartboost.sdk.ads.Banner
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartboostBannerAdapterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val adapter = ChartboostBannerAdapter()
    private val ids = mapOf("app_id" to "a1", "app_signature" to "s1")

    private fun load(local: Map<String, Any>, server: Map<String, String>) =
        Recorder().apply { adapter.loadBanner(activity, listener(), local, server); idle() }

    @Test
    fun loadsShowsOnAttachAndDetaches() {
        val host = load(mapOf("width" to 320, "height" to 50), ids)
        val banner = host.args.single().single() as Banner
        activity.setContentView(banner)
        idle()
        assertEquals(listOf("onAdLoaded", "onAdImpression"), host.names)
        adapter.onInvalidate()
        assertNull(banner.parent)
        assertEquals("onAdFailedToLoad(MediatedAdRequestError(2, Invalid ad request parameters: " +
            "identifiers - null, size - null))", load(emptyMap(), emptyMap()).calls.single())
    }

    @Test
    fun sizeIsServerPairOnlyWhenWholeAndLargestFitting() {
        fun size(vararg server: Pair<String, String>) = (load(mapOf("width" to 728, "height" to 90),
            ids + server).args.single().single() as? Banner)?.layoutParams?.run { width to height }
        assertEquals(728 to 90, size("width" to "300"))
        assertEquals(300 to 250, size("width" to "320", "height" to "300"))
        // No supported size fits 300x40, so the single call is a failure whose argument is not a
        // Banner.
        assertNull(size("width" to "300", "height" to "40"))
    }
}
