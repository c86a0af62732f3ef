/*
 * Drives the Vungle interstitial adapter through load and show, a show before any load, a
 * restarted load, and the SDK version both Vungle adapters report. The listener's onCall hook
 * records isLoaded as each callback arrives, which shows the adapter is ready by the time it
 * reports onInterstitialLoaded. The version test writes VungleApiClient's static user agent and
 * restores it afterwards.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.vungle.warren.VungleApiClient
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.banner.VungleBannerAdapter
import com.yandex.mobile.ads.mediation.idle
import com.yandex.mobile.ads.mediation.uninitialisedVungle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VungleInterstitialAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = mapOf("app_id" to "a1", "placement_id" to "p2")

    @Test
    fun loadsAndShows() {
        // Two passes with fresh adapters; the second pass finds the SDK already initialised by the
        // first.
        for (load in 1..2) {
            val recorder = Recorder()
            val adapter = VungleInterstitialAdapter()
            var loadedWhenReported = false
            adapter.loadInterstitial(activity, recorder.listener { loadedWhenReported = adapter.isLoaded() }, emptyMap(), ids)
            idle()
            assertTrue(loadedWhenReported)
            adapter.showInterstitial(activity)
            assertEquals(
                listOf("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"),
                recorder.names
            )
        }
    }

    @Test
    fun notLoadedBeforeLoadAndRestartFailsFirst() {
        val adapter = VungleInterstitialAdapter()
        assertFalse(adapter.isLoaded())
        // Showing before any load does not throw and reports nothing, since no listener has been
        // given.
        adapter.showInterstitial(activity)
        val first = Recorder()
        uninitialisedVungle()
        adapter.loadInterstitial(activity, first.listener(), emptyMap(), ids)
        // A second load before idling restarts the pending one, so the first listener gets the
        // restart failure.
        adapter.loadInterstitial(activity, Recorder().listener(), emptyMap(), ids)
        idle()
        assertTrue(first.calls.any { "Loading of Interstitial ad was restarted unexpectedly." in it })
    }

    @Test
    fun adapterInfoCarriesSdkVersionFromUserAgent() {
        val versions = listOf("Name/1.2.3;wrapper", "Name/;wrapper", "Name").map {
            VungleApiClient.headerUa = it
            listOf(VungleBannerAdapter().getAdapterInfo(), VungleInterstitialAdapter().getAdapterInfo())
                .map { info -> info.networkSdkVersion }
        }
        VungleApiClient.headerUa = "VungleDroid/6.12.1;Mediation"
        // The version is the text between the slash and the semicolon; with nothing there, or with
        // no slash, it becomes the string null.
        assertEquals(listOf(listOf("1.2.3", "1.2.3"), listOf("null", "null"), listOf("null", "null")), versions)
    }
}
