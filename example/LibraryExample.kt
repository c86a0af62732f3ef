/*
 * One short caller of the library parts that no host loads, printing what each call gave.
 * Run: mvn -q test -Dtest=LibraryExample
 */
import android.content.Context
import android.support.v4.media.CommonHelpers
import app.serialization.CompositeDecoder
import app.serialization.TaggedCoder
import b6.v0_2
import c6.i_2
import d6.u
import d6.x_2
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.applovin.exoplayer2.a.ActionRunnable
import com.applovin.exoplayer2.b.DelegateRunnable
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.sdk.y_2
import com.bytedance.sdk.component.adexpress.dynamic.b.h
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.*
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.mediationsdk.NativeAdController
import com.ironsource.mediationsdk.NativeConfig
import com.ironsource.mediationsdk.NativeConfigs
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.z
import com.my.target.ea
import com.my.target.h0_2
import com.my.target.k1
import com.my.target.m2_2
import com.my.target.u5_2
import com.my.tracker.MyTracker
import com.my.tracker.MyTrackerAttribution
import com.my.tracker.obfuscated.m_2
import com.my.tracker.obfuscated.s0
import com.my.tracker.obfuscated.v_2
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.yandex.div.json.ParsingEnvironment
import com.yandex.mobile.ads.mediation.Recorder
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import z5.f_2
import stubs.StubCalls.calls

/**
 * Each test prints labels and results rather than asserting. The output reads as a transcript of
 * what each call returned, threw or recorded through StubCalls.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {

    @Test
    fun runnables() {
        val ctx = RuntimeEnvironment.getApplication()
        // ActionRunnable takes the target first and the kind second. DelegateRunnable below takes
        // the kind first.
        for ((kind, t) in actionTargets(ctx)) show("ActionRunnable($kind)", ActionRunnable(t, kind))
        show("ActionRunnable(29)", ActionRunnable(LoadOperationState(), 29))
        // The kind is paired with a target of another type. Whatever this throws is caught and
        // printed by call.
        show("ActionRunnable(0) on a wrong target", ActionRunnable(LoadOperationState(), 0))
        // The controller and configs set here are used by the two native loads that follow. The
        // controller is set back to null before the no-controller case.
        z.a().controller = NativeAdController()
        z.a().f.c.a = NativeConfigs(mapOf("main" to NativeConfig()), NativeConfig())
        val ad = LevelPlayNativeAd("main", null)
        // The same ad object runs twice, so the second line shows what a repeated load on it
        // prints.
        repeat(2) { show("ActionRunnable(17) native load ${it + 1}", ActionRunnable(ad, 17)) }
        z.a().controller = null
        val host = Recorder()
        // The Recorder's listener records each callback it gets into host.calls, which is printed
        // right after.
        show("ActionRunnable(17) with no controller", ActionRunnable(LevelPlayNativeAd("main", host.listener<LevelPlayNativeAdListener>()), 17))
        println("  listener: ${host.calls}")
        // The container is assigned before the overlay is built. The views lambda re-reads the
        // counts on each call, so the before and after lines can be compared.
        val activity = TestSuiteActivity().apply { container = FrameLayout(ctx) }
        val overlay = com.ironsource.mediationsdk.testSuite.a_2(WeakReference(activity), FrameLayout(ctx), View(ctx))
        // Kept in a local so its child count can still be printed whatever the runnables do to the
        // field.
        val holder = overlay.c!!
        val views = { "  holder children ${holder.childCount}, container children ${activity.container.childCount}, c null: ${overlay.c == null}" }
        show("DelegateRunnable(17) attach", DelegateRunnable(17, overlay, activity))
        println(views())
        // The same attach runs a second time to show what repeating it prints.
        show("DelegateRunnable(17) again", DelegateRunnable(17, overlay, activity))
        show("ActionRunnable(18) teardown", ActionRunnable(overlay, 18))
        println(views())
        for ((kind, a, b) in delegateArgs(ctx)) show("DelegateRunnable($kind)", DelegateRunnable(kind, a, b))
        show("DelegateRunnable(26)", DelegateRunnable(26, ShowOperationState(), "s"))
        show("DelegateRunnable(0) on wrong arguments", DelegateRunnable(0, ShowOperationState(), "s"))
        // The count is printed inside the task and again afterwards, showing when the runnable
        // counts the latch down.
        val latch = CountDownLatch(1)
        show("DelegateRunnable(16)", DelegateRunnable(16, Runnable { println("  task ran, latch ${latch.count}") }, latch))
        println("  latch ${latch.count}")
        val latch2 = CountDownLatch(1)
        // A second latch with a throwing task shows whether the count still drops when the task
        // fails.
        show("DelegateRunnable(16) with a failing task", DelegateRunnable(16, Runnable { error("task failed") }, latch2))
        println("  latch ${latch2.count}")
        val web = com.ironsource.mediationsdk.testSuite.e.b(WebView(ctx))
        show("DelegateRunnable(18)", DelegateRunnable(18, web, "init()"))
        // Robolectric's WebView shadow reports the last URL loaded after the runnable ran with
        // "init()".
        println("  loaded ${shadowOf(web.c).lastLoadedUrl}")
    }

    @Test
    fun adColonySize() {
        // The local size is 400x50. The server size is 320x50 in the first pass and absent in the
        // second. A null result prints as "null".
        val local = mapOf<String, Any>("width" to 400, "height" to 50)
        for (server in listOf(mapOf("width" to "320", "height" to "50"), emptyMap())) {
            val size = com.yandex.mobile.ads.mediation.banner.size.AdColonyAdSizeConfigurator()
                .calculateAdSize(com.yandex.mobile.ads.mediation.base.AdColonyMediationDataParser(local, server))
            println("adColony: server $server, local $local -> ${size?.let { "AdColonyAdSize(${it.width} x ${it.height})" }}")
        }
        val sizes = listOf(300 to 250, 320 to 50, 300 to 100, 320 to 100, 200 to 50)
            .map { com.yandex.mobile.ads.mediation.banner.size.AdColonyBannerSize(it.first, it.second) }
        // The requests are the last two sizes, 320x100 and 200x50. The candidates are the first
        // three: 300x250, 320x50 and 300x100.
        for (request in sizes.takeLast(2)) {
            val found = com.yandex.mobile.ads.mediation.banner.size.AdColonyBannerSizeUtils()
                .findLargestSupportedSize(request, sizes.take(3))
            println("adColony: largest of ${sizes.take(3)} inside $request -> $found")
        }
    }

    @Test
    fun commonHelpers() {
        val helpers = CommonHelpers()
        helpers.logError(Exception("bad value"))
        helpers.logTemplateError(Exception("bad value"), "card")
        // ShadowLog keeps android.util.Log calls, so the messages and throwables logged under
        // "ParsingError" can be printed.
        ShadowLog.getLogsForTag("ParsingError").forEach { println("logError: ${it.msg} (${it.throwable})") }
        call("flexibleBoundName(2), (9)") { CommonHelpers.flexibleBoundName(2) + ", " + CommonHelpers.flexibleBoundName(9) }
        call("http2ErrorName(5), (12)") { CommonHelpers.http2ErrorName(5) + ", " + CommonHelpers.http2ErrorName(12) }
        call("toHttp2Code(5)") { CommonHelpers.toHttp2Code(5) }
        call("toHttp2Code(0)") { CommonHelpers.toHttp2Code(0) }
        call("http2ErrorValues()") { CommonHelpers.http2ErrorValues().toList() }
        call("concat(\"a\", null)") { CommonHelpers.concat("a", null) }
        call("concatInt, concatLong") { CommonHelpers.concatInt("i", 1) + ", " + CommonHelpers.concatLong("l", 2L) }
        call("concatFragment") { CommonHelpers.concatFragment("[", Fragment(), null) }
        call("concatThree, concatFive") { CommonHelpers.concatThree(null, "b", "c") + ", " + CommonHelpers.concatFive("a", "b", null, "d", "e") }
        call("builderOf") { CommonHelpers.builderOf("x", "y") }
        val buffer = StringBuffer("buf:")
        call("flushToBuffer") { "${CommonHelpers.flushToBuffer(StringBuilder("b:"), "1", "2", buffer, "next")}, buffer $buffer" }
        val target = StringBuilder("target:")
        call("flushToBuilder") { "${CommonHelpers.flushToBuilder(StringBuilder("b:"), "3", target, "next")}, target $target" }
        call("appendLongAndChar") { CommonHelpers.appendLongAndChar(StringBuilder("n="), 42L, ';') }
        call("appendPair") { StringBuilder("[").also { CommonHelpers.appendPair(it, 1, "..", 2, "]") } }
        call("substringAt(1, 3, \"abcdef\", 2)") { CommonHelpers.substringAt(1, 3, "abcdef", 2) }
        call("putFourEntries") { HashMap<Any?, Any?>().also { CommonHelpers.putFourEntries(1, it, "a", 2, "b", 3, "c", 4, "d") } }
        val params = RelativeLayout.LayoutParams(1, 1)
        // Prints whether rule 3 ends up holding the hash of the id text after "@+id/".
        call("addRuleForId(\"@+id/top\", 5, params, 3)") { CommonHelpers.addRuleForId("@+id/top", 5, params, 3); params.rules[3] == "top".hashCode() }
        val env = object : ParsingEnvironment {}
        // Two calls with equal arguments are compared by identity, which prints whether a shared
        // converter is returned.
        call("anyToBooleanConverter") {
            val c = CommonHelpers.anyToBooleanConverter("k", "key", JSONObject(), "json", env, "env")
            "shared ${c === CommonHelpers.anyToBooleanConverter("k", "key", JSONObject(), "json", env, "env")}, 1 gives ${c(1)}"
        }
        call("numberToIntConverter") { CommonHelpers.numberToIntConverter("k", "key", JSONObject(), "json", env, "env")(2.7) }
        // Same call with a null key. Any exception is printed rather than failing the test.
        call("anyToBooleanConverter(null key)") { CommonHelpers.anyToBooleanConverter(null, "key", JSONObject(), "json", env, "env") }
        call("logPrefixedIndex(\"row\", 3, \"tag\")") { CommonHelpers.logPrefixedIndex("row", 3, "tag") }
        call("remoteException") { CommonHelpers.remoteException("remote failed", null) }
        call("reportException") { CommonHelpers.reportException(Exception("lost"), z2_2()) }
        // Reads back the last message logged under "tag".
        call("logWarning") { CommonHelpers.logWarning("warn", 7, "tag"); ShadowLog.getLogsForTag("tag").last().msg }
        call("failAssert") { CommonHelpers.failAssert("v", 5L, "x") }
        call("logWithSdkTag") { CommonHelpers.logWithSdkTag("tag", c5_2(), "value") }
        call("logConcat") { CommonHelpers.logConcat("a", "b", "c", y_2(), "tag") }
        call("appendAndLogVerbose") { CommonHelpers.appendAndLogVerbose(StringBuilder(">"), "x", "y", IronLog.INTERNAL) }
        call("matchesValue") { CommonHelpers.matchesValue(h(h.Value("v")), "v") }
        call("appendExceptionLabel") { CommonHelpers.appendExceptionLabel(RecyclerView(), StringBuilder("at")) }
    }

    @Test
    fun serialization() {
        // The two descriptors differ only in toString, so recorded pairs print as "point" or
        // "name".
        val point = object : v0_2() {
            override fun toString() = "point"
        }
        val name = object : v0_2() {
            override fun toString() = "name"
        }
        val serializer = object : y5.h<Any?> {}
        val coder = PolyCoder()
        coder.encodeIntElement(point, 1, 7)
        coder.encodeDoubleElement(point, 2, 0.5)
        coder.encodeStringElement(name, 2, "x")
        coder.encodeNull()
        // Whatever TaggedCoder passes down to put lands in written, in call order.
        coder.encodeSerializableElement(name, 3, serializer, listOf("v"))
        call("beginStructure(point)") { coder.beginStructure(point) === coder }
        println("written: ${coder.written}")
        // A plain ListCoder does not implement x_2, so this shows the other path next to the
        // PolyCoder call above.
        call("ListCoder().beginStructure(point)") { ListCoder().beginStructure(point) }
        // The queue is consumed from the front by next(). Once it is empty, removeFirst throws
        // NoSuchElementException, which call prints.
        val reader = ListCoder(7, 0.5, "x", listOf("v"))
        call("decodeIntElement(name, 5)") { reader.decodeIntElement(name, 5) }
        call("decodeDoubleElement(point, 0)") { reader.decodeDoubleElement(point, 0) }
        call("decodeStringElement(point, 9)") { reader.decodeStringElement(point, 9) }
        call("decodeSerializableElement(name, 3, previous)") { reader.decodeSerializableElement(name, 3, object : y5.a_2<Any?> {}, "previous") }
        call("applyCollection") { coder.applyCollection(o3.b(), listOf(1, 2)) }
    }

    /**
     * calls is cleared first, so only the records made by this call are printed. A thrown
     * exception becomes the result, with its message cut to 70 characters.
     */
    private fun call(label: String, f: () -> Any?) {
        calls.clear()
        val result = try {
            f()
        } catch (e: Throwable) {
            "threw ${e.javaClass.simpleName}: ${e.message?.take(70)}"
        }
        // Null, text, numbers, throwables and collections print by value; anything else prints its
        // simple class name. For example, a record m("a", someView) prints "calls m(a, View)".
        val made = calls.joinToString(prefix = "calls ") { c ->
            c.name + c.args.joinToString(prefix = "(", postfix = ")") { if (it == null || it is CharSequence || it is Number || it is Throwable || it is Collection<*>) "$it" else it.javaClass.simpleName }
        }
        // A Unit result and an empty call list are both left out. When both are missing, the line
        // is just the label.
        println("$label: " + listOfNotNull(result.takeIf { it != Unit }, made.takeIf { calls.isNotEmpty() }).joinToString())
    }

    /**
     * Runs a Runnable through call, so its records and exceptions print the same way.
     */
    private fun show(label: String, r: Runnable) = call(label) { r.run() }
}

// Targets by kind for ActionRunnable's delegate branches, and argument pairs for DelegateRunnable's.
fun actionTargets(ctx: Context) = listOf(
    0 to com.applovin.exoplayer2.a.a_2(), 1 to com.applovin.exoplayer2.ui.d(), 2 to com.applovin.exoplayer2.ui.f_2(),
    3 to com.chartboost.sdk.impl.u1_2(), 4 to com.chartboost.sdk.impl.w5_2(), 5 to com.inmobi.ads.controllers.a_2(),
    6 to com.inmobi.ads.controllers.e(), 7 to a7(), 8 to d7(), 9 to j1_2(), 10 to ja(), 11 to k0_2(), 12 to l8(),
    13 to la(), 14 to r5_2(), 15 to HashMap<Any, Any>(), 16 to object : InMobiUnifiedIdInterface {},
    19 to com.ironsource.mediationsdk.testSuite.c.a_2(), 20 to com.ironsource.mediationsdk.testSuite.e.b.b(),
    21 to ctx, 22 to h0_2(), 23 to m2_2(), 24 to com.my.tracker.obfuscated.a_2(), 25 to m_2(), 26 to s0(),
    27 to v_2(), 28 to com.my.tracker.obfuscated.x_2()
)

/**
 * Kinds 16 to 18 and 26 are not listed here. runnables() runs them with their own arguments.
 */
fun delegateArgs(ctx: Context): List<Triple<Int, Any, Any>> {
    // Some instances are shared between kinds: ima for 8 and 9, ime for 11 and 12, e for 0 and 3,
    // n for 2 and 3. Whatever an earlier kind leaves on them carries into the later one.
    val r = Recorder()
    val ima = com.inmobi.ads.controllers.a_2()
    val ime = com.inmobi.ads.controllers.e()
    val e = com.applovin.exoplayer2.c.e()
    val n = com.applovin.exoplayer2.m.n.a_2()
    return listOf(
        Triple(0, com.applovin.exoplayer2.b.g_2.a_2(), e),
        Triple(1, com.applovin.exoplayer2.d.g_2.a_2(), com.applovin.exoplayer2.d.g_2()),
        Triple(2, n, com.applovin.exoplayer2.m.o_2()), Triple(3, n, e),
        Triple(4, r.listener<BannerCallback>(), Banner(ctx, "loc", Banner.BannerSize.STANDARD, r.listener(), null)), Triple(5, r.listener<InterstitialCallback>(), Interstitial()),
        Triple(6, r.listener<RewardedCallback>(), Rewarded("loc", r.listener(), null)), Triple(7, r.listener<StartCallback>(), StartError()),
        Triple(8, p7(), ima), Triple(9, ima, WeakReference(ctx)),
        Triple(10, com.inmobi.ads.controllers.b(), RelativeLayout(ctx)), Triple(11, ime, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)),
        Triple(12, ime, AdMetaInfo()), Triple(13, i7(), yc()), Triple(14, l8(), AdMetaInfo()), Triple(15, i8(), j8()),
        Triple(19, ea(), "url"), Triple(20, k1(), mapOf("k" to "v")), Triple(21, u5_2.d(), "id"),
        Triple(22, r.listener<MyTracker.AttributionListener>(), MyTrackerAttribution()),
        Triple(23, m_2(), listOf("a")), Triple(24, m_2(), m_2.b()), Triple(25, BiddingBaseManager(), BiddingSignals())
    )
}

// A caller's coder: keeps each tag and value that it writes in a list, and reads values in order from its input.
open class ListCoder(vararg input: Any?) : TaggedCoder(), i_2 {
    /**
     * Every value passed to put is appended in call order. It is public so the tests can print it.
     */
    val written = mutableListOf<Any?>()
    /**
     * Copied into a deque so reads come out in argument order, from first to last.
     */
    private val input = ArrayDeque(input.toList())

    @Suppress("UNCHECKED_CAST")
    private fun <T> next() = input.removeFirst() as T
    private fun put(v: Any?) { written += v }

    /**
     * Recorded as a pair, so tag 1 of point prints as "(point, 1)".
     */
    override fun encodeElementTag(desc: z5.e, index: Int) = put(desc to index)
    override fun encodeMember(member: o3.b) = put(member)
    override fun encodeTree(tree: u) = put(tree)
    /**
     * All three lookups return null, so no serializer is ever found through this coder.
     */
    override fun findSerializer(value: Any, cls: f3.d<*>): y5.h<Any>? = null
    override fun findPolymorphicSerializer(text: String, cls: f3.d<*>): y5.a_2<*>? = null
    override fun createListSerializer(cls: f3.d<*>, elementSerializers: List<y5.b<*>>): y5.b<Any>? = null
    override fun encodeKeyValue(key: o3.b, value: o3.b) = put(key to value)
    override fun <T> encodeSerializableValue(serializer: y5.h<in T>, value: T) = put(value)
    override fun encodeByte(value: Byte) = put(value)
    override fun encodeShort(value: Short) = put(value)
    override fun encodeInt(value: Int) = put(value)
    override fun encodeLong(value: Long) = put(value)
    override fun encodeFloat(value: Float) = put(value)
    override fun encodeDouble(value: Double) = put(value)
    override fun encodeBoolean(value: Boolean) = put(value)
    override fun encodeChar(value: Char) = put(value)
    override fun encodeString(value: String) = put(value)
    /**
     * Only the index is kept; the descriptor is not recorded.
     */
    override fun encodeEnum(enumDescriptor: f_2, index: Int) = put(index)
    override fun encodeUnit() = put(Unit)
    /**
     * Records "begin" and returns this same coder, so polymorphic writes land in the same list.
     */
    override fun beginPolymorphic(descriptor: z5.e): i_2 = also { put("begin") }
    /**
     * The deserializer is ignored; the next queued value is returned as the decoded value.
     */
    override fun <T> decodeSerializableValue(deserializer: y5.a_2<T>): T = next()
    override fun decodeByte(): Byte = next()
    override fun decodeShort(): Short = next()
    override fun decodeInt(): Int = next()
    override fun decodeLong(): Long = next()
    override fun decodeFloat(): Float = next()
    override fun decodeDouble(): Double = next()
    override fun decodeBoolean(): Boolean = next()
    override fun decodeChar(): Char = next()
    override fun decodeString(): String = next()
    override fun decodeEnum(enumDescriptor: f_2): Int = next()
    /**
     * Takes a Boolean from the queue. decodeNullValue below takes nothing, so a null read leaves
     * the queue as it was.
     */
    override fun decodeNotNullMark(): Boolean = next()
    override fun decodeNullValue() {}
    override fun decodeElementIndex(descriptor: z5.e): Int = next()
    /**
     * Structures are opened on this same object and closing them does nothing. Nested levels
     * therefore share one queue and one written list.
     */
    override fun beginDecodeStructure(descriptor: z5.e): CompositeDecoder = this
    override fun endStructure(descriptor: z5.e) {}
    override fun asTaggedCoder() = this
}

// The same coder as an x_2, so that TaggedCoder.beginStructure can open structures through it.
class PolyCoder(vararg input: Any?) : ListCoder(*input), x_2
