// The Google adapters driven as a host drives them, on the SDK stand-ins.
package com.yandex.mobile.ads.mediation

import android.app.Activity
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.appopen.AdMobAppOpenAdAdapter
import com.yandex.mobile.ads.mediation.banner.AdManagerBannerAdapter
import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.interstitial.AdManagerInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.AdManagerRewardedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAdaptersTest {

    /**
     * A resumed activity whose content view takes the banner when impressions are tested.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Server data with only the ad unit id, which is enough for every adapter here.
     */
    private val id = mapOf("ad_unit_id" to "u1")
    private val size = mapOf<String, Any>("width" to 320, "height" to 50)

    /**
     * The code of the MediatedAdRequestError given as the first argument to the i-th recorded
     * call.
     */
    private fun Recorder.errorCode(i: Int) = (args[i][0] as MediatedAdRequestError).code

    @Test
    fun appOpenLoadsAndShows() {
        val adapter = AdMobAppOpenAdAdapter()
        val r = Recorder()
        adapter.loadAppOpenAd(activity, r.listener<MediatedAppOpenAdAdapterListener>(), emptyMap(), id)
        // The load result arrives only after idle().
        idle()
        assertTrue(adapter.isLoaded())
        adapter.showAppOpenAd(activity)
        // Reloading with no ad unit id fails with code 2, which is the fifth recorded call.
        adapter.loadAppOpenAd(activity, r.listener<MediatedAppOpenAdAdapterListener>(), emptyMap(), emptyMap())
        assertEquals(listOf("onAppOpenAdLoaded", "onAppOpenAdShown", "onAdImpression", "onAppOpenAdDismissed",
            "onAppOpenAdFailedToLoad"), r.names)
        assertEquals(2, r.errorCode(4))
    }

    @Test
    fun bannerLoadsSizedViewAndForwardsEvents() {
        val adapter = AdManagerBannerAdapter()
        val r = Recorder()
        adapter.loadBanner(activity, r.listener<MediatedBannerAdapterListener>(), size, id)
        idle()
        val view = r.args[0][0] as AdManagerAdView
        // The size comes from the local 320x50 and the unit id from the server data.
        assertEquals(listOf(320, 50, "u1"), listOf(view.adSize.width, view.adSize.height, view.adUnitId))
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(view)
        // Attaching the view produces onAdImpression, and the click produces onAdClicked.
        view.performClick()
        adapter.onInvalidate()
        // onInvalidate removes the adapter's listener from the view.
        assertEquals(null, view.adListener)
        // With no size at all, the banner fails to load.
        adapter.loadBanner(activity, r.listener<MediatedBannerAdapterListener>(), emptyMap(), id)
        // The second load's failure comes last, after the events of the first view.
        assertEquals(listOf("onAdLoaded", "onAdImpression", "onAdClicked", "onAdFailedToLoad"), r.names)
    }

    @Test
    fun interstitialLoadsAndShows() {
        val adapter = AdManagerInterstitialAdapter()
        val r = Recorder()
        adapter.loadInterstitial(activity, r.listener<MediatedInterstitialAdapterListener>(), emptyMap(), id)
        idle()
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial(activity)
        // Empty server data fails the interstitial load.
        adapter.loadInterstitial(activity, r.listener<MediatedInterstitialAdapterListener>(), emptyMap(), emptyMap())
        assertEquals(listOf("onInterstitialLoaded", "onInterstitialShown", "onAdImpression",
            "onInterstitialDismissed", "onInterstitialFailedToLoad"), r.names)
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        val adapter = AdManagerRewardedAdapter()
        val r = Recorder()
        adapter.loadRewardedAd(activity, r.listener<MediatedRewardedAdapterListener>(), emptyMap(), id)
        idle()
        assertTrue(adapter.isLoaded)
        adapter.showRewardedAd(activity)
        // A blank ad unit id is treated as missing.
        adapter.loadRewardedAd(activity, r.listener<MediatedRewardedAdapterListener>(), emptyMap(), mapOf("ad_unit_id" to " "))
        // Only names are compared, except for onRewarded, which is kept whole to check the reward
        // amount 1 and the type reward.
        assertEquals(listOf("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression",
            "onRewarded(MediatedReward(1 reward))", "onRewardedAdDismissed", "onRewardedAdFailedToLoad"),
            r.calls.map { if (it.startsWith("onRewarded(")) it else it.substringBefore('(') })
    }

    @Test
    fun sizeRuleAndLoadErrorCodes() {
        val r = Recorder()
        val adapter = AdManagerBannerAdapter()
        // One server value alone does not count: the local pair is used.
        adapter.loadBanner(activity, r.listener<MediatedBannerAdapterListener>(), size, id + ("width" to "300"))
        idle()
        assertEquals(320, (r.args[0][0] as AdManagerAdView).adSize.width)
        // With both width and height from the server, the server pair replaces the local one.
        adapter.loadBanner(activity, r.listener<MediatedBannerAdapterListener>(), size, id + ("width" to "300") + ("height" to "250"))
        idle()
        val view = r.args[1][0] as AdManagerAdView
        assertEquals(300, view.adSize.width)
        // Errors sent to the view's listener reach the host with SDK codes 3 and 9 mapped to 3,
        // and 0 mapped to 1.
        view.adListener.onAdFailedToLoad(LoadAdError(3, "no fill"))
        view.adListener.onAdFailedToLoad(LoadAdError(9, "mediation no fill"))
        view.adListener.onAdFailedToLoad(LoadAdError(0, "internal"))
        // Indexes 2 to 4 are the three error reports that follow the two loads.
        assertEquals(listOf(3, 3, 1), (2..4).map { r.errorCode(it) })
    }

    @Test
    fun requestsAskForNonPersonalisedAdsOnlyWithoutConsent() {
        // Builds a request with each configurator from the given local data and reads the npa
        // value from its AdMob network extras.
        fun npa(local: Map<String, Any>) = GoogleMediationDataParser(local, id).let {
            listOf(AdMobRequestParametersConfigurator().configureRequestParameters(it),
                AdManagerRequestParametersConfigurator().configureRequestParameters(it))
        }.map { it.getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa") }
        // Without consent, both requests set npa to "1"; with consent, neither sets it.
        assertEquals(listOf("1", "1"), npa(mapOf("user_consent" to false)))
        assertEquals(listOf(null, null), npa(mapOf("user_consent" to true)))
    }
}
