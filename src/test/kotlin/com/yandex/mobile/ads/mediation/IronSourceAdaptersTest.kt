// Drives the ironSource banner, interstitial and rewarded adapters as the host does.
package com.yandex.mobile.ads.mediation

import android.app.Activity
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.yandex.mobile.ads.mediation.banner.IronSourceBannerAdapter
import com.yandex.mobile.ads.mediation.banner.IronSourceBannerManager
import com.yandex.mobile.ads.mediation.interstitial.IronSourceInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.IronSourceRewardedAdapter
import com.yandex.mobile.ads.mediation.rewarded.IronSourceRewardedManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IronSourceAdaptersTest {

    /**
     * A resumed Activity; the same activity's Application is also passed below, to show that only
     * an Activity context is accepted.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Server extras for one placement: the app key is shared, and the instance id is the key the
     * singleton managers use to route SDK callbacks to an adapter.
     */
    private fun ids(id: String) = mapOf("app_key" to "k1", "instance_id" to id)

    @Test
    fun bannerLoadsFailsAndInvalidates() {
        val size = mapOf<String, Any>("width" to 320, "height" to 50)
        val r = Recorder()
        val adapter = IronSourceBannerAdapter()
        adapter.loadBanner(activity, r.listener(), size, ids("b1"))
        // The first recorded call is onAdLoaded, and its only argument is the demand-only layout
        // the adapter built at the requested 320 width.
        val layout = r.args[0][0] as ISDemandOnlyBannerLayout
        assertEquals(320, layout.layoutParams.width)
        // Calling the manager directly, as the SDK would, shows that a click for b1 reaches this
        // adapter's listener as onAdClicked.
        IronSourceBannerManager.getInstance().onBannerAdClicked("b1")
        adapter.loadBanner(activity.application, r.listener(), size, ids("b1"))
        // Empty local extras carry no size, so this load fails with a message mentioning something
        // missing.
        adapter.loadBanner(activity, r.listener(), emptyMap(), ids("b1"))
        adapter.onInvalidate()
        // After onInvalidate, a click for b1 adds no call, and the layout's listener has been
        // cleared.
        IronSourceBannerManager.getInstance().onBannerAdClicked("b1")
        assertNull(layout.bannerDemandOnlyListener)
        assertEquals(listOf("onAdLoaded", "onAdClicked", "onAdFailedToLoad", "onAdFailedToLoad"), r.names)
        // Index 2 is the Application-context failure and index 3 is the missing-size failure.
        assertTrue("Activity" in r.calls[2] && "missing" in r.calls[3])
    }

    @Test
    fun interstitialLoadsShowsAndFails() {
        val r = Recorder()
        val adapter = IronSourceInterstitialAdapter()
        adapter.loadInterstitial(activity, r.listener(), emptyMap(), ids("i1"))
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial(activity)
        assertFalse(adapter.isLoaded())
        // This uses the same adapter, but an Application context and then extras without app_key
        // each fail; they land after the four display callbacks, at indices 4 and 5.
        adapter.loadInterstitial(activity.application, r.listener(), emptyMap(), ids("i1"))
        adapter.loadInterstitial(activity, r.listener(), emptyMap(), mapOf("instance_id" to "i1"))
        val shown = listOf("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed")
        assertEquals(shown + "onInterstitialFailedToLoad" + "onInterstitialFailedToLoad", r.names)
        assertTrue("Activity" in r.calls[4] && "missing" in r.calls[5])
    }

    @Test
    fun rewardedAdaptersHearOnlyTheirOwnInstance() {
        val shown = listOf("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded", "onRewardedAdDismissed")
        val (first, second, third) = List(3) { Recorder() }
        val load = { r: Recorder, id: String -> IronSourceRewardedAdapter().apply { loadRewardedAd(activity, r.listener(), emptyMap(), ids(id)) } }
        val firstAdapter = load(first, "r1")
        val secondAdapter = load(second, "r2")
        // The first adapter drops out before anything is shown, so the later click on r1 reaches
        // no one.
        firstAdapter.onInvalidate()
        secondAdapter.showRewardedAd(activity)
        IronSourceRewardedManager.getInstance().onRewardedVideoAdClicked("r1")
        assertEquals(listOf("onRewardedAdLoaded"), first.names)
        assertEquals(shown, second.names)
        // Invalidating an older adapter leaves a newer one on the same instance id hooked.
        val thirdAdapter = load(third, "r2")
        secondAdapter.onInvalidate()
        thirdAdapter.showRewardedAd(activity)
        assertEquals(shown, third.names)
    }
}
