/*
 * Loads InMobi rewarded ads with placement 7 and a given account id, idling the main looper after
 * each load. A good account gives the full loaded, shown, impression, rewarded and dismissed
 * sequence. A reload followed by onInvalidate leaves the adapter not loaded. A blank account fails
 * SDK initialisation, which reaches the host as error code 1 rather than code 2.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InMobiRewardedAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun load(adapter: InMobiRewardedAdapter, rec: Recorder, account: String) {
        adapter.loadRewardedAd(activity, rec.listener(), emptyMap(), mapOf("account_id" to account, "placement_id" to "7"))
        idle()
    }

    @Test
    fun loadsShowsAndInvalidates() {
        val rec = Recorder()
        val adapter = InMobiRewardedAdapter()
        load(adapter, rec, "acc")
        assertTrue(adapter.isLoaded)
        adapter.showRewardedAd(activity)
        assertEquals(
            listOf("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded", "onRewardedAdDismissed"),
            rec.names,
        )
        load(adapter, rec, "acc")
        adapter.onInvalidate()
        assertFalse(adapter.isLoaded)
    }

    @Test
    fun initFailureReachesListener() {
        val rec = Recorder()
        load(InMobiRewardedAdapter(), rec, " ")
        assertEquals(listOf("onRewardedAdFailedToLoad(MediatedAdRequestError(1, Account id is blank))"), rec.calls)
    }
}
