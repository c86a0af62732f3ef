/*
 * Loads InMobi banners with a 320x50 local size and user consent, idling the main looper after
 * each load so posted callbacks are recorded. The first test checks that the consent string
 * reaches InMobiSdk's GDPR consent, that showing the banner yields onAdImpression after
 * onAdLoaded, and that onInvalidate detaches it. The second test runs two bad sets of server
 * extras through fresh adapters and expects exactly one invalid-request failure from each.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import com.inmobi.ads.InMobiBanner
import com.inmobi.sdk.InMobiSdk
import com.yandex.mobile.ads.mediation.Recorder
import com.yandex.mobile.ads.mediation.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InMobiBannerAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val server = mapOf("account_id" to "acc", "placement_id" to "123")
    private val local: Map<String, Any> = mapOf("width" to 320, "height" to 50, "user_consent" to "true")

    @Test
    fun loadsWithPrivacyTracksImpressionAndDestroys() {
        val rec = Recorder()
        val adapter = InMobiBannerAdapter()
        adapter.loadBanner(activity, rec.listener(), local, server)
        idle()
        assertEquals(true, InMobiSdk.gdprConsent.getBoolean(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE))
        val banner = rec.args.single()[0] as InMobiBanner
        activity.setContentView(banner)
        idle()
        assertEquals(listOf("onAdLoaded", "onAdImpression"), rec.names)
        adapter.onInvalidate()
        assertNull(banner.parent)
    }

    @Test
    fun badPlacementOrMissingAccountFails() {
        // The two bad sets are a placement id of p1, where the passing case uses 123, and extras
        // without account_id.
        listOf(server + ("placement_id" to "p1"), server - "account_id").forEach { extras ->
            val rec = Recorder()
            InMobiBannerAdapter().loadBanner(activity, rec.listener(), local, extras)
            idle()
            assert(rec.calls.single().startsWith("onAdFailedToLoad(MediatedAdRequestError(2, Invalid ad request")) { rec.calls }
        }
    }
}
