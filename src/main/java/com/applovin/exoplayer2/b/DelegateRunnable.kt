/*
 * Uses the same dispatch scheme as the single-target runnable, but for calls that take two
 * arguments. run() casts first and second to the types that kind expects and hands both to one
 * fixed method. Most branches only delegate. A few do their work inline: attaching views, loading
 * a script URL, or running a task before a follow-up built from a latch.
 */
package com.applovin.exoplayer2.b

import android.widget.RelativeLayout
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.chartboost.sdk.impl.a1_2
import com.chartboost.sdk.impl.c4_2
import com.chartboost.sdk.impl.j6_2
import com.chartboost.sdk.impl.q6_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.controllers.a_2.k
import com.inmobi.media.i7
import com.inmobi.media.i8
import com.inmobi.media.j8
import com.inmobi.media.l8
import com.inmobi.media.p7
import com.inmobi.media.s8
import com.inmobi.media.yc
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.my.target.ea
import com.my.target.k1
import com.my.target.u5_2
import com.my.tracker.MyTracker
import com.my.tracker.MyTrackerAttribution
import com.my.tracker.obfuscated.m_2
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

// Runs the deferred two-argument call selected by [kind].
class DelegateRunnable(val kind: Int, val first: Any, val second: Any) : Runnable {

    /**
     * The values of kind, first and second must agree in type. Nothing checks them before run(),
     * so a wrong pairing fails with a ClassCastException at the cast.
     */
    override fun run() {
        when (kind) {
            0 -> {
                g_2.a_2.h(first as g_2.a_2, second as com.applovin.exoplayer2.c.e)
            }
            1 -> {
                com.applovin.exoplayer2.d.g_2.a_2.c(
                    first as com.applovin.exoplayer2.d.g_2.a_2,
                    second as com.applovin.exoplayer2.d.g_2
                )
            }
            2 -> {
                com.applovin.exoplayer2.m.n.a_2.h(
                    first as com.applovin.exoplayer2.m.n.a_2,
                    second as com.applovin.exoplayer2.m.o_2
                )
            }
            3 -> {
                com.applovin.exoplayer2.m.n.a_2.d(
                    first as com.applovin.exoplayer2.m.n.a_2,
                    second as com.applovin.exoplayer2.c.e
                )
            }
            // Branches 4 to 7 each take a callback first and the ad or error it concerns second,
            // and pass both to a static helper.
            4 -> {
                a1_2.e(first as BannerCallback, second as Banner)
            }
            5 -> {
                c4_2.c(first as InterstitialCallback, second as Interstitial)
            }
            6 -> {
                j6_2.c(first as RewardedCallback, second as Rewarded)
            }
            7 -> {
                q6_2.a(first as StartCallback, second as StartError)
            }
            8 -> {
                com.inmobi.ads.controllers.a_2.e.a(first as p7, second as com.inmobi.ads.controllers.a_2)
            }
            9 -> {
                k.a(first as com.inmobi.ads.controllers.a_2, second as WeakReference<*>)
            }
            10 -> {
                com.inmobi.ads.controllers.b.a(first as com.inmobi.ads.controllers.b, second as RelativeLayout)
            }
            11 -> {
                com.inmobi.ads.controllers.e.l(first as com.inmobi.ads.controllers.e, second as InMobiAdRequestStatus)
            }
            12 -> {
                com.inmobi.ads.controllers.e.o(first as com.inmobi.ads.controllers.e, second as AdMetaInfo)
            }
            13 -> {
                i7.a(first as i7, second as yc)
            }
            14 -> {
                l8.F(first as l8, second as AdMetaInfo)
            }
            15 -> {
                s8.a(first as i8, second as j8)
            }
            16 -> {
                // The given task runs synchronously on whichever thread calls run(). Only after it
                // returns is the runnable built from the latch run, so that follow-up never starts
                // before the task finishes. An exception from the task skips the follow-up
                // entirely.
                val runnable = first as Runnable
                val countDownLatch = second as CountDownLatch
                runnable.run()
                androidx.core.widget.b(countDownLatch, 16).run()
            }
            17 -> {
                val overlay = first as com.ironsource.mediationsdk.testSuite.a_2
                val activity = second as TestSuiteActivity
                // The content view d goes into the holder c before c is added to the activity's
                // container, the reverse of the teardown in ActionRunnable kind 18.
                overlay.c?.addView(overlay.d)
                activity.container.addView(overlay.c)
            }
            18 -> {
                val webView = first as com.ironsource.mediationsdk.testSuite.e.b
                val script = second as String
                // Prefixing the javascript: scheme makes loadUrl evaluate the string instead of
                // navigating. For example, the script "init()" becomes the URL
                // "javascript:init()".
                webView.c.loadUrl("javascript:" + script)
            }
            19 -> {
                ea.b(first as ea, second as String)
            }
            20 -> {
                // Star projections mean only the Map type is checked here; key and value types
                // pass through unchecked.
                k1.b(first as k1, second as Map<*, *>)
            }
            21 -> {
                u5_2.d.a(first as u5_2.d, second as String)
            }
            22 -> {
                com.my.tracker.obfuscated.e.b(first as MyTracker.AttributionListener, second as MyTrackerAttribution)
            }
            23 -> {
                // As with the map above, only the List type is verified by this cast, not its
                // elements.
                m_2.x(first as m_2, second as List<*>)
            }
            24 -> {
                m_2.g(first as m_2, second as m_2.b)
            }
            25 -> {
                BiddingBaseManager.c(first as BiddingBaseManager, second as BiddingSignals)
            }
            else -> {
                // Any kind other than 0 to 25, negatives included, reaches this branch, so an
                // unknown selector is handled as a ShowOperationState call with a String.
                ShowOperationState.b(first as ShowOperationState, second as String)
            }
        }
    }
}
