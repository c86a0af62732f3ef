/*
 * Packs many different deferred calls into one Runnable type. The constructor stores an untyped
 * target and an integer selector. run() casts the target to the type that selector expects and
 * passes it to one fixed method. No state is shared between instances, so work happens only when
 * some executor or handler calls run(), and the same instance can be run again.
 */
package com.applovin.exoplayer2.a

import android.content.Context
import android.text.TextUtils
import com.applovin.exoplayer2.ui.d
import com.chartboost.sdk.impl.u1_2
import com.chartboost.sdk.impl.w5_2
import com.inmobi.ads.controllers.a_2.f
import com.inmobi.ads.controllers.e
import com.inmobi.media.a7
import com.inmobi.media.d7
import com.inmobi.media.j1_2
import com.inmobi.media.ja
import com.inmobi.media.k0_2
import com.inmobi.media.k0_2.c
import com.inmobi.media.l8
import com.inmobi.media.la
import com.inmobi.media.r5_2
import com.inmobi.media.yb
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.testSuite.e.b
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.mediationsdk.z
import com.my.target.common.MyTargetManager
import com.my.target.h0_2
import com.my.target.m2_2
import com.my.tracker.obfuscated.m_2
import com.my.tracker.obfuscated.s0
import com.my.tracker.obfuscated.v_2
import com.my.tracker.obfuscated.x_2
import com.unity3d.services.ads.operation.load.LoadOperationState
import java.util.HashMap

// Runs the deferred call selected by [kind] on [target].
class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Each branch trusts that kind was paired with a target of the matching type, since nothing
     * checks this earlier; a mismatch shows up only here, as a ClassCastException thrown from
     * run().
     */
    override fun run() {
        when (kind) {
            0 -> {
                a_2.b0(target as a_2)
            }
            1 -> {
                d.a(target as d)
            }
            2 -> {
                (target as com.applovin.exoplayer2.ui.f_2).b()
            }
            3 -> {
                (target as u1_2).c()
            }
            4 -> {
                w5_2.a(target as w5_2)
            }
            5 -> {
                f.b(target as com.inmobi.ads.controllers.a_2)
            }
            6 -> {
                e.w(target as e)
            }
            7 -> {
                a7.a(target as a7)
            }
            8 -> {
                d7.e(target as d7)
            }
            9 -> {
                j1_2.d(target as j1_2)
            }
            10 -> {
                ja.a(target as ja)
            }
            11 -> {
                c.a(target as k0_2)
            }
            12 -> {
                l8.B(target as l8)
            }
            13 -> {
                la.b(target as la)
            }
            14 -> {
                r5_2.b(target as r5_2)
            }
            15 -> {
                // The cast uses star projections, so only the map type is checked, not its key or
                // value types.
                yb.a(target as HashMap<*, *>)
            }
            16 -> {
                InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            }
            17 -> {
                val ad = target as LevelPlayNativeAd
                // Set up the load controller and placement only on the first load
                if (ad.g.compareAndSet(false, true)) {
                    // Because the flag is flipped atomically, only one run per ad reaches this
                    // setup, even when runs race; later runs skip straight to loading.
                    val newController = z.a().b()
                    ad.d = newController
                    if (newController != null) {
                        newController.a(ad)
                        val nativeConfigurations = z.a().f.c.a
                        // With a non-empty name, the configuration found by a(name) is used,
                        // falling back to b() when a(name) finds none. An empty or null name goes
                        // straight to b(), and if no configuration set exists the Placement is
                        // built from null.
                        val placementConfig = if (nativeConfigurations == null) {
                            null
                        } else {
                            val placementName = ad.a
                            if (!TextUtils.isEmpty(placementName)) {
                                nativeConfigurations.a(placementName) ?: nativeConfigurations.b()
                            } else {
                                nativeConfigurations.b()
                            }
                        }
                        ad.b = Placement(placementConfig)
                    }
                }
                // Reading the field lets later runs reuse the controller stored by the first. If
                // that first setup got null, g is already true, so every later run takes the
                // failure branch.
                val controller = ad.d
                if (controller != null) {
                    controller.a(ad.b)
                } else {
                    // The failure is reported only when a listener is set in c; otherwise the run
                    // ends without any callback.
                    ad.c?.onAdLoadFailed(ad, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"))
                }
            }
            18 -> {
                val overlay = target as com.ironsource.mediationsdk.testSuite.a_2
                // Children are cleared first, then c is detached from the activity's container. c
                // is nulled last because removeView still needs it.
                overlay.c?.removeAllViews()
                // The activity is held weakly; if it has been collected, only the children are
                // removed, and c is still cleared.
                val activity = overlay.a.get()
                if (activity != null) {
                    activity.container?.removeView(overlay.c)
                }
                overlay.c = null
            }
            19 -> {
                (target as com.ironsource.mediationsdk.testSuite.c.a_2).onUIReady()
            }
            20 -> {
                (target as b.b).onUIReady()
            }
            21 -> {
                MyTargetManager.a(target as Context)
            }
            22 -> {
                h0_2.a(target as h0_2)
            }
            23 -> {
                m2_2.b(target as m2_2)
            }
            24 -> {
                com.my.tracker.obfuscated.a_2.c(target as com.my.tracker.obfuscated.a_2)
            }
            25 -> {
                m_2.q(target as m_2)
            }
            26 -> {
                s0.a(target as s0)
            }
            27 -> {
                (target as v_2).a()
            }
            28 -> {
                x_2.a(target as x_2)
            }
            else -> {
                // Every kind outside 0 to 28, negatives included, lands here, so an unexpected
                // selector is still treated as a LoadOperationState target.
                LoadOperationState.a(target as LoadOperationState)
            }
        }
    }
}
