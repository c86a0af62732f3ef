/*
 * Tests CommonHelpers on Robolectric so that Log output can be read back through ShadowLog. The
 * tests cover error logging under the ParsingError tag, int-coded name tables, small string and
 * map builders, and the shared converters with their argument checks. They also cover calls passed
 * on to SDK classes, which are read back in order from the shared calls record.
 */
package android.support.v4.media

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.sdk.y_2
import com.bytedance.sdk.component.adexpress.dynamic.b.h
import com.inmobi.media.*
import com.ironsource.mediationsdk.logger.IronLog
import com.yandex.div.internal.parser.*
import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.StubCalls.calls

@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {

    @Test
    fun logsErrorsAndTemplateErrors() {
        val e = Exception("bad")
        CommonHelpers().logError(e)
        CommonHelpers().logTemplateError(e, "card")
        val logs = ShadowLog.getLogsForTag("ParsingError")
        // logError keeps the exception as the throwable; logTemplateError logs a message built
        // from the template name and the cause's message.
        assertEquals(listOf(e, "template 'card': bad"), listOf(logs[0].throwable, logs[1].msg))
    }

    @Test
    fun codeTables() = with(CommonHelpers) {
        // A code without a name yields the text "null" rather than throwing.
        assertEquals(listOf("FLEXIBLE_LOWER_BOUND", "null"), listOf(3, 4).map(::flexibleBoundName))
        assertEquals(listOf("REFUSED_STREAM", "HTTP_1_1_REQUIRED", "null"), listOf(5, 11, 0).map(::http2ErrorName))
        // The codes 1, 4, 5 and 11 give 0, 3, 7 and 13, so there is no fixed offset; 0 has no
        // entry and throws.
        assertEquals(listOf(0, 3, 7, 13), listOf(1, 4, 5, 11).map(::toHttp2Code))
        assertThrows(NullPointerException::class.java) { toHttp2Code(0) }
        assertEquals((1..11).toList(), http2ErrorValues().toList())
    }

    @Test
    fun stringHelpers() = with(CommonHelpers) {
        val buffer = StringBuffer()
        val map = HashMap<Any?, Any?>()
        val params = RelativeLayout.LayoutParams(1, 1)
        // After the map, the arguments come value first and then key: 1 goes under "a" and 4 under
        // a null key.
        putFourEntries(1, map, "a", 2, "b", 3, "c", 4, null)
        // The rule stored is the hash of the name after the @+id/ prefix.
        addRuleForId("@+id/top", 5, params, 3)
        val got = listOf(concat("a", null), "${builderOf("x", "y")}",
            "${flushToBuffer(StringBuilder("b"), "1", "2", buffer, "n")}", "$buffer",
            appendLongAndChar(StringBuilder("="), 42, ';'),
            "${StringBuilder("[").also { appendPair(it, 1, "..", 2, "]") }}", substringAt(1, 3, "abcdef", 2), map, params.rules[3])
        val want = listOf("anull", "xy", "n", "b12", "=42;", "[1..2]", "cd",
            mapOf("a" to 1, "b" to 2, "c" to 3, null to 4), "top".hashCode())
        assertEquals(want, got)
    }

    @Test
    fun sharedConvertersCheckArguments() = with(CommonHelpers) {
        val env = object : ParsingEnvironment {}
        // Each converter returns the shared instance, and a null JSON argument throws a
        // NullPointerException whose message ends with the label that follows it.
        assertSame(ANY_TO_BOOLEAN, anyToBooleanConverter("k", "key", JSONObject(), "json", env, "env"))
        assertSame(NUMBER_TO_INT, numberToIntConverter("k", "key", JSONObject(), "json", env, "env"))
        val e = assertThrows(NullPointerException::class.java) { numberToIntConverter("k", "key", null, "json", env, "env") }
        assertTrue(e.message!!.endsWith("json"))
    }

    @Test
    fun forwardsToTheSdks() = with(CommonHelpers) {
        calls.clear()
        logPrefixedIndex("row", 3, "t")
        remoteException("m", null)
        reportException(null, z2_2())
        logWithSdkTag("tag", c5_2(), "v")
        logConcat("a", "b", null, y_2(), "t")
        appendAndLogVerbose(StringBuilder(">"), "x", null, IronLog.INTERNAL)
        // Only String arguments are compared; for example, logPrefixedIndex("row", 3, "t") reaches
        // q_2.c with "t" and "row3".
        val want = listOf("q_2.c" to listOf("t", "row3"), "zzcat.zzh" to listOf("m"), "z2_2.a" to listOf(), "a_2.l" to listOf(),
            "c5_2.a" to listOf("InMobi", "v"), "y_2.b" to listOf("t", "abnull"), "IronLog.verbose" to listOf(">xnull"))
        assertEquals(want, calls.map { it.name to it.args.filterIsInstance<String>() })
        // logWarning writes to Log directly, so it is checked through ShadowLog and not through
        // calls.
        logWarning("w", 7, "t")
        assertEquals("w7", ShadowLog.getLogsForTag("t").last().msg)
        assertEquals("v5x", assertThrows(AssertionError::class.java) { failAssert("v", 5, "x") }.message)
        assertTrue(matchesValue(h(h.Value("v")), "v"))
        assertEquals("at RecyclerView{}", appendExceptionLabel(RecyclerView(), StringBuilder("at")))
    }
}
