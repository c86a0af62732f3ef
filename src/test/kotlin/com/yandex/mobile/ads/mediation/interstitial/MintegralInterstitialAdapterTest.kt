// The Mintegral interstitial adapter as the host drives it.
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralInterstitialAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * All four ids are needed; dropping app_key below makes the request invalid.
     */
    private val ids = mapOf("app_id" to "a1", "app_key" to "k1", "placement_id" to "p1", "ad_unit_id" to "u1")

    @Test
    fun loadsPlainAndBidAdsOnAnActivityAndShowsThem() {
        // Runs once without and once with a bid id, using a fresh adapter and recorder on each
        // pass.
        for (server in listOf(ids, ids + ("bid_id" to "b1"))) {
            val recorder = Recorder()
            val adapter = MintegralInterstitialAdapter()
            // User consent arrives in the local extras as the string true.
            adapter.loadInterstitial(activity, recorder.listener(), mapOf("user_consent" to "true"), server)
            idle()
            assertTrue(adapter.isLoaded())
            // One show call yields the shown, impression and dismissed callbacks in that order
            // before it returns.
            adapter.showInterstitial(activity)
            val shown = listOf("onInterstitialShown", "onAdImpression", "onInterstitialDismissed")
            assertEquals(listOf("onInterstitialLoaded") + shown, recorder.names)
        }
        val recorder = Recorder()
        // An Application context is refused with a message naming the Activity requirement.
        MintegralInterstitialAdapter().loadInterstitial(activity.application, recorder.listener(), emptyMap(), ids)
        MintegralInterstitialAdapter().loadInterstitial(activity, recorder.listener(), emptyMap(), ids - "app_key")
        // No idle runs before this check, so both failures, each with code 2, are reported during
        // the load calls themselves.
        assertEquals(
            listOf(
                "onInterstitialFailedToLoad(MediatedAdRequestError(2, Mintegral SDK requires an Activity context to load ad))",
                "onInterstitialFailedToLoad(MediatedAdRequestError(2, Invalid ad request parameters))",
            ),
            recorder.calls,
        )
    }
}
