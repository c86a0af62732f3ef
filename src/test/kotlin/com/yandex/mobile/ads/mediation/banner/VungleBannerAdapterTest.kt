/*
 * Loads Vungle banners and checks the size, display and failure paths. A whole server size pair
 * wins over the local 320x50, and from 728x300 the adapter picks a 300x250 banner. Attaching that
 * banner under the content view gives onAdImpression, and onInvalidate empties it. A missing
 * placement id, or no supported size within the request, fails without any idle. A second load on
 * the same adapter while the first is still pending makes the first fail as restarted.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.view.ViewGroup
import com.vungle.warren.VungleBanner
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.idle
import com.yandex.mobile.ads.mediation.uninitialisedVungle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VungleBannerAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = mapOf("app_id" to "a1", "placement_id" to "p1")
    private val local = mapOf<String, Any>("width" to 320, "height" to 50)

    @Test
    fun loadsLargestFittingBannerTracksImpressionAndDestroys() {
        val recorder = Recorder()
        val adapter = VungleBannerAdapter()
        adapter.loadBanner(activity, recorder.listener(), local, ids + mapOf("width" to "728", "height" to "300"))
        idle()
        val banner = recorder.args.single()[0] as VungleBanner
        assertEquals(listOf(300, 250), listOf(banner.layoutParams.width, banner.layoutParams.height))
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(banner)
        idle()
        assertEquals(listOf("onAdLoaded", "onAdImpression"), recorder.names)
        adapter.onInvalidate()
        assertEquals(0, banner.childCount)
    }

    @Test
    fun failsOnMissingIdsNoFittingSizeOrRestart() {
        val bad = Recorder()
        VungleBannerAdapter().apply {
            // No supported banner fits within 200x50.
            loadBanner(activity, bad.listener(), mapOf("width" to 200, "height" to 50), ids)
            loadBanner(activity, bad.listener(), local, mapOf("app_id" to "a1"))
        }
        assertEquals(2, bad.calls.count { it.startsWith("onAdFailedToLoad") && "Invalid ad request parameters" in it })

        val first = Recorder()
        // Resets the SDK so that both loads below go through initialisation, and the second
        // arrives while the first is still pending.
        uninitialisedVungle()
        VungleBannerAdapter().apply {
            loadBanner(activity, first.listener(), local, ids)
            loadBanner(activity, Recorder().listener(), local, ids)
        }
        idle()
        assertTrue(first.calls.any { "Loading of Banner ad was restarted unexpectedly." in it })
    }
}
