/*
 * Requests InMobi bidder tokens from the banner and rewarded adapters through one shared recording
 * listener.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.banner.InMobiBannerAdapter
import com.yandex.mobile.ads.mediation.idle
import com.yandex.mobile.ads.mediation.rewarded.InMobiRewardedAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InMobiBidderTokenTest {

    @Test
    fun bannerTokenNeedsWholeSizeRewardedNeedsNone() {
        val context = RuntimeEnvironment.getApplication()
        val rec = Recorder()
        val listener = rec.listener<MediatedBidderTokenLoadListener>()
        // The banner token embeds the account together with the width and height parsed from
        // whole-number strings.
        InMobiBannerAdapter().loadBidderToken(context, mapOf("account_id" to "a", "width" to "320", "height" to "50"), listener)
        // A width of 320dp is not a whole number, so this request fails; its failure is recorded
        // ahead of the first request's token, though it was asked for second.
        InMobiBannerAdapter().loadBidderToken(context, mapOf("account_id" to "a", "width" to "320dp", "height" to "50"), listener)
        // The rewarded token needs only the account id.
        InMobiRewardedAdapter().loadBidderToken(context, mapOf("account_id" to "a"), listener)
        idle()
        assertEquals(
            listOf(
                "onBidderTokenFailedToLoad(Invalid ad request parameters)",
                "onBidderTokenLoaded(token:a{width=320, height=50})",
                "onBidderTokenLoaded(token:a)",
            ),
            rec.calls,
        )
    }
}
