// Drives the Unity Ads banner and interstitial adapters as the host does.
package com.yandex.mobile.ads.mediation

import android.app.Activity
import android.view.ViewGroup
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.mediation.banner.UnityAdsBannerAdapter
import com.yandex.mobile.ads.mediation.interstitial.UnityAdsInterstitialAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnityAdsAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // The stand-in SDK keeps its state between tests: each test starts with it not yet initialised.
    @Before
    fun uninitialisedSdk() = UnityAds::class.java.getDeclaredField("initialized").run {
        isAccessible = true
        // The field is static, so the receiver is null.
        setBoolean(null, false)
    }

    @Test
    fun bannerInitialisesLoadsTracksImpressionAndInvalidates() {
        val r = Recorder()
        val adapter = UnityAdsBannerAdapter()
        // Sizes come as strings in the server extras, and the local extras stay empty.
        val server = mapOf("game_id" to "g1", "placement_id" to "b1", "width" to "320", "height" to "50")
        // A blank game id and then an Application context give the first two onAdFailedToLoad
        // calls.
        adapter.loadBanner(activity, r.listener(), emptyMap(), server + ("game_id" to " "))
        adapter.loadBanner(activity.application, r.listener(), emptyMap(), server)
        adapter.loadBanner(activity, r.listener(), emptyMap(), server)
        // Idling lets the valid load finish, so its onAdLoaded, the third call, carries the
        // BannerView.
        idle()
        val view = r.args[2][0] as BannerView
        // Attaching the view under the content root is what produces onAdImpression.
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(view)
        adapter.onInvalidate()
        assertNull(view.listener)
        assertEquals(listOf("onAdFailedToLoad", "onAdFailedToLoad", "onAdLoaded", "onAdImpression"), r.names)
    }

    @Test
    fun interstitialsQueuedDuringInitLoadShowAndUnregister() {
        val (first, second) = List(2) { Recorder() }
        val adapters = listOf(first, second).mapIndexed { i, r ->
            UnityAdsInterstitialAdapter().apply {
                loadInterstitial(activity, r.listener(), emptyMap(), mapOf("game_id" to "g1", "placement_id" to "i$i"))
            }
        }
        // Both loads arrive while the SDK, reset in uninitialisedSdk, has not finished
        // initialising, so the first is not loaded yet.
        assertFalse(adapters[0].isLoaded())
        idle()
        // Idling completes initialisation, after which each queued placement has loaded.
        assertTrue(adapters.all { it.isLoaded() })
        adapters[0].showInterstitial(activity)
        assertFalse(adapters[0].isLoaded())
        // A second show, after the first consumed the ad, adds no callbacks, as first.names shows.
        adapters[0].showInterstitial(activity)
        // Invalidating the second adapter, which was never shown, leaves it not loaded, with only
        // its onInterstitialLoaded recorded.
        adapters[1].onInvalidate()
        assertFalse(adapters[1].isLoaded())
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"), first.names)
        assertEquals(listOf("onInterstitialLoaded"), second.names)
    }
}
