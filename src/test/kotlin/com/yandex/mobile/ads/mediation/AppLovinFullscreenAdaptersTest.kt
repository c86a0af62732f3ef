/*
 * Loads and shows the AppLovin interstitial, AppLovin rewarded and MAX rewarded adapters against a
 * Recorder. It checks the order of host callbacks and the value of isLoaded around show and
 * onInvalidate.
 */
package com.yandex.mobile.ads.mediation

import android.app.Activity
import com.yandex.mobile.ads.mediation.interstitial.AppLovinInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.AppLovinMaxRewardedAdapter
import com.yandex.mobile.ads.mediation.rewarded.AppLovinRewardedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLovinFullscreenAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = mapOf("sdk_key" to "k", "zone_id" to "z")
    /**
     * The full host sequence for one rewarded load and show; the reward passed on is null.
     */
    private val shown = listOf("onRewardedAdLoaded()", "onRewardedAdShown()", "onAdImpression()", "onRewarded(null)", "onRewardedAdDismissed()")

    @Test
    fun interstitialShowsUntilInvalidated() {
        val r = Recorder()
        val adapter = AppLovinInterstitialAdapter()
        adapter.loadInterstitial(activity, r.listener(), emptyMap(), ids)
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial(activity)
        assertEquals(listOf("onInterstitialLoaded()", "onInterstitialShown()", "onAdImpression()", "onInterstitialDismissed()"), r.calls)
        // onInvalidate clears the loaded ad: isLoaded turns false and a later show adds no calls,
        // so four calls remain.
        adapter.onInvalidate()
        assertFalse(adapter.isLoaded())
        adapter.showInterstitial(activity)
        assertEquals(4, r.calls.size)
    }

    @Test
    fun rewardedByZoneLoadsAndShows() {
        val r = Recorder()
        val adapter = AppLovinRewardedAdapter()
        adapter.loadRewardedAd(activity, r.listener(), emptyMap(), ids)
        // The zone load is reported without idle(), so isLoaded already holds here.
        assertTrue(adapter.isLoaded)
        adapter.showRewardedAd(activity)
        assertEquals(shown, r.calls)
    }

    @Test
    fun rewardedByBidLoadsAndShowsOnce() {
        val r = Recorder()
        val adapter = AppLovinRewardedAdapter()
        // With bid_id the ad is loaded by bid; the first show uses it up, so isLoaded turns false
        // and the second show adds nothing.
        adapter.loadRewardedAd(activity, r.listener(), emptyMap(), ids + ("bid_id" to "b1"))
        assertTrue(adapter.isLoaded)
        adapter.showRewardedAd(activity)
        assertFalse(adapter.isLoaded)
        adapter.showRewardedAd(activity)
        assertEquals(shown, r.calls)
    }

    @Test
    fun maxRewardedNeedsActivityThenLoadsAndShows() {
        val server = mapOf("sdk_key" to "k", "ad_unit_id" to "u")
        val failed = Recorder()
        // The application context is refused because the MAX rewarded load needs an Activity.
        AppLovinMaxRewardedAdapter().loadRewardedAd(activity.application, failed.listener(), emptyMap(), server)
        assertEquals(listOf("onRewardedAdFailedToLoad(MediatedAdRequestError(2, Context is not an Activity))"), failed.calls)

        val r = Recorder()
        val adapter = AppLovinMaxRewardedAdapter()
        adapter.loadRewardedAd(activity, r.listener(), emptyMap(), server)
        // The MAX load result arrives only after idle().
        idle()
        assertTrue(adapter.isLoaded)
        adapter.showRewardedAd(activity)
        assertEquals(shown, r.calls)
    }
}
