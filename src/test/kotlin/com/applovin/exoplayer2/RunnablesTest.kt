/*
 * Tests ActionRunnable, which calls one member on a single target, and DelegateRunnable, which
 * calls one member with two arguments; each picks the member by an int kind. Kinds from
 * actionTargets and delegateArgs are checked by the member name recorded in calls. The remaining
 * kinds are checked by their effects: the native ad load with its once-only setup and config
 * lookup, an overlay attached and then removed, a task that counts down a latch, and a string
 * loaded into a WebView as script.
 */
package com.applovin.exoplayer2

import actionTargets
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.applovin.exoplayer2.a.ActionRunnable
import com.applovin.exoplayer2.b.DelegateRunnable
import com.ironsource.mediationsdk.*
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.testSuite.a_2 as Overlay
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.yandex.mobile.ads.mediation.Recorder
import delegateArgs
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubCalls.Call
import stubs.StubCalls.calls

@RunWith(RobolectricTestRunner::class)
class RunnablesTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val named = NativeConfig()
    private val default = NativeConfig()
    private val controller = NativeAdController()

    @Before
    fun setUp() {
        // Each test starts with an empty record, the controller installed, and configs in which
        // "main" maps to named and any other name falls back to default.
        calls.clear()
        z.a().controller = controller
        z.a().f.c.a = NativeConfigs(mapOf("main" to named), default)
    }

    @Test
    fun eachKindCallsItsMemberOnTheTarget() {
        // names[i] must match the i-th pair from actionTargets, so the two lists change together.
        val names = ("a_2.b0 d.a f_2.b u1_2.c w5_2.a a_2.f.b e.w a7.a d7.e j1_2.d ja.a k0_2.c.a l8.B la.b r5_2.b " +
            "yb.a InMobiUnifiedIdService.b c.a_2.onUIReady e.b.b.onUIReady MyTargetManager.a h0_2.a m2_2.b a_2.c " +
            "m_2.q s0.a v_2.a x_2.a").split(" ")
        actionTargets(ctx).forEachIndexed { i, (kind, target) ->
            calls.clear()
            ActionRunnable(target, kind).run()
            assertEquals("kind $kind", listOf(Call(names[i], listOf(target))), calls)
        }
        val state = LoadOperationState()
        calls.clear()
        // Kind 29 calls again on each run and -1 ends in the same member, which gives three equal
        // calls; kind 0 casts the target to another type.
        ActionRunnable(state, 29).apply { run(); run() }
        ActionRunnable(state, -1).run()
        assertEquals(List(3) { Call("LoadOperationState.a", listOf(state)) }, calls)
        assertThrows(ClassCastException::class.java) { ActionRunnable(state, 0).run() }
    }

    @Test
    fun nativeLoadSetsUpOnceThenLoads() {
        val ad = LevelPlayNativeAd("main", null)
        // Over two runs, z.b and the bind happen once, the config for "main" is looked up once,
        // and the load is made on each run.
        ActionRunnable(ad, 17).apply { run(); run() }
        assertSame(controller, ad.d)
        assertSame(named, ad.b!!.config)
        val load = Call("NativeAdController.a", listOf(controller, ad.b))
        val bind = Call("NativeAdController.a", listOf(controller, ad))
        assertEquals(listOf(Call("z.b", listOf()), bind, Call("NativeConfigs.a", listOf("main")), load, load), calls)
    }

    @Test
    fun nativeLoadFallsBackToDefaultAndReportsAMissingController() {
        fun load(name: String?) = LevelPlayNativeAd(name, null).also { ActionRunnable(it, 17).run() }.b!!.config
        assertSame(default, load("other"))
        calls.clear()
        // An empty name takes the default without asking NativeConfigs.
        assertSame(default, load(""))
        assertFalse(calls.any { it.name == "NativeConfigs.a" })
        // Without a controller, every run reports onAdLoadFailed to the ad's listener.
        z.a().controller = null
        val host = Recorder()
        val ad = LevelPlayNativeAd("main", host.listener<LevelPlayNativeAdListener>())
        repeat(2) { ActionRunnable(ad, 17).run() }
        assertEquals(listOf("onAdLoadFailed", "onAdLoadFailed"), host.names)
        assertEquals("Native Ad: init() has failed", (host.args[1][1] as IronSourceError).errorMessage)
    }

    @Test
    fun overlayAttachesThenTearsDown() {
        val activity = TestSuiteActivity().apply { container = FrameLayout(ctx) }
        val overlay = Overlay(WeakReference(activity), FrameLayout(ctx), View(ctx))
        val holder = overlay.c!!
        // Kind 17 puts the overlay view in its holder and the holder in the container; kind 18
        // then empties both and leaves overlay.c null.
        DelegateRunnable(17, overlay, activity).run()
        assertSame(overlay.d, holder.getChildAt(0))
        assertSame(activity.container, holder.parent)
        ActionRunnable(overlay, 18).run()
        assertEquals(listOf(0, 0, null), listOf(holder.childCount, activity.container.childCount, overlay.c))
    }

    @Test
    fun eachKindCallsItsMemberWithBothArguments() {
        val names = ("g_2.a_2.h d.g_2.a_2.c n.a_2.h n.a_2.d a1_2.e c4_2.c j6_2.c q6_2.a a_2.e.a a_2.k.a b.a e.l e.o " +
            "i7.a l8.F s8.a ea.b k1.b u5_2.d.a e.b m_2.x m_2.g BiddingBaseManager.c").split(" ")
        delegateArgs(ctx).forEachIndexed { i, (kind, a, b) ->
            calls.clear()
            DelegateRunnable(kind, a, b).run()
            assertEquals("kind $kind", listOf(Call(names[i], listOf(a, b))), calls)
        }
        val state = ShowOperationState()
        calls.clear()
        // Kinds 26 and -1 reach the same member.
        listOf(26, -1).forEach { DelegateRunnable(it, state, "s").run() }
        assertEquals(List(2) { Call("ShowOperationState.b", listOf(state, "s")) }, calls)
    }

    @Test
    fun taskThenLatchAndScriptUrl() {
        val latch = CountDownLatch(1)
        var seen = -1L
        // Kind 16 runs the task before the count-down, so the task still sees 1, and then one
        // b.run call is recorded.
        DelegateRunnable(16, Runnable { seen = latch.count }, latch).run()
        assertEquals(1L, seen)
        assertEquals(0L, latch.count)
        assertEquals(listOf(Call("b.run", listOf(latch, 16))), calls)
        val failing = CountDownLatch(1)
        // When the task throws, the latch keeps its count and no further call is recorded.
        assertThrows(IllegalStateException::class.java) { DelegateRunnable(16, Runnable { error("") }, failing).run() }
        assertEquals(1L, failing.count)
        assertEquals(1, calls.size)
        val web = com.ironsource.mediationsdk.testSuite.e.b(WebView(ctx))
        // Kind 18 loads the argument into the WebView with a javascript: prefix.
        DelegateRunnable(18, web, "init()").run()
        assertEquals("javascript:init()", shadowOf(web.c).lastLoadedUrl)
    }
}
