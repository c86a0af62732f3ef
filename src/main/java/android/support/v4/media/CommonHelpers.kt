/*
 * Stateless static helpers kept in one companion object: string concatenation and StringBuilder
 * plumbing, mappings between small int codes and HTTP/2 error names, wrappers that run argument
 * checks and then return shared parser converters, and thin forwards to the logging and reporting
 * calls of several SDKs. The outer class is a ParsingErrorLogger that forwards both error kinds to
 * ErrorLogging. Every helper works only on its arguments and keeps nothing between calls.
 */
package android.support.v4.media

import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.l.q_2
import com.applovin.impl.sdk.y_2
import com.google.android.gms.internal.ads.zzcat
import com.inmobi.media.c5_2
import com.inmobi.media.z1_2
import com.inmobi.media.z2_2
import com.ironsource.mediationsdk.logger.IronLog
import com.yandex.div.internal.Assert
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import enums.IntEnums
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import logging.ErrorLogging
import org.json.JSONObject

class CommonHelpers : ParsingErrorLogger {

    override fun logError(e: Exception) = ErrorLogging.logError(e)

    /**
     * Passes this logger itself as the first argument, together with the exception and the
     * template.
     */
    override fun logTemplateError(e: Exception, template: String) = ErrorLogging.logTemplateError(this, e, template)

    companion object {

        // Formats the message as prefix then index, so "row" and 3 give "row3", and passes it to
        // q_2.c with the tag.
        @JvmStatic
        fun logPrefixedIndex(prefix: String, index: Int, tag: String?) =
            q_2.c(tag, "$prefix$index")

        @JvmStatic
        fun flexibleBoundName(bound: Int) = when (bound) {
            1 -> "INFLEXIBLE"
            2 -> "FLEXIBLE_UPPER_BOUND"
            3 -> "FLEXIBLE_LOWER_BOUND"
            else -> "null"
        }

        @JvmStatic
        fun http2ErrorName(code: Int) = when (code) {
            1 -> "NO_ERROR"
            2 -> "PROTOCOL_ERROR"
            3 -> "INTERNAL_ERROR"
            4 -> "FLOW_CONTROL_ERROR"
            5 -> "REFUSED_STREAM"
            6 -> "CANCEL"
            7 -> "COMPRESSION_ERROR"
            8 -> "CONNECT_ERROR"
            9 -> "ENHANCE_YOUR_CALM"
            10 -> "INADEQUATE_SECURITY"
            11 -> "HTTP_1_1_REQUIRED"
            else -> "null"
        }

        @JvmStatic
        fun http2ErrorValues(): IntArray = IntEnums.values(11)

        // Maps the 1-based error ordinal to its HTTP/2 wire code.
        @JvmStatic
        fun toHttp2Code(code: Int) = when (code) {
            // Ordinals 1 to 4 map to one less. From ordinal 5 the result jumps to 7, skipping wire
            // codes 4 to 6, which no ordinal here covers; so 5 (REFUSED_STREAM) gives 7. Any
            // ordinal outside 1..11, including 0, throws NullPointerException.
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 7
            6 -> 8
            7 -> 9
            8 -> 10
            9 -> 11
            10 -> 12
            11 -> 13
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun remoteException(message: String?, cause: Throwable?): RemoteException {
            zzcat.zzh(message, cause)
            return RemoteException()
        }

        @JvmStatic
        fun substringAt(first: Int, count: Int, string: String, range: Int) =
            string.subSequence(range, first + count).toString()

        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        @JvmStatic
        fun concatInt(prefix: String, value: Int) = "$prefix$value"

        @JvmStatic
        fun concatLong(prefix: String, value: Long) = "$prefix$value"

        // Values are formatted through string templates, so a null argument prints as "null":
        // concat("a", null) gives "anull".
        @JvmStatic
        fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?) = "$prefix$fragment$suffix"

        @JvmStatic
        fun concat(prefix: String, suffix: String?) = "$prefix$suffix"

        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?) = "$first$second$third"

        @JvmStatic
        fun concatFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?) =
            "$first$second$third$fourth$fifth"

        @JvmStatic
        fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String {
            builder.append(value)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

        @JvmStatic
        fun flushToBuffer(
            builder: StringBuilder,
            first: String?,
            second: String?,
            buffer: StringBuffer,
            next: String
        ): StringBuilder {
            builder.append(first)
            builder.append(second)
            buffer.append(builder.toString())
            return StringBuilder(next)
        }

        @JvmStatic
        fun flushToBuilder(builder: StringBuilder, text: String?, target: StringBuilder, next: String): StringBuilder {
            builder.append(text)
            target.append(builder.toString())
            return StringBuilder(next)
        }

        // Checks the given arguments for null before handing out the shared converter.
        @JvmStatic
        fun anyToBooleanConverter(
            key: String?,
            keyName: String?,
            json: JSONObject?,
            jsonName: String?,
            env: ParsingEnvironment?,
            envName: String?
        ) = run {
            Intrinsics.checkNotNull(key, keyName)
            Intrinsics.checkNotNull(json, jsonName)
            Intrinsics.checkNotNull(env, envName)
            // The same shared ANY_TO_BOOLEAN instance is returned on every call, after each value
            // has been checked together with its name.
            ANY_TO_BOOLEAN
        }

        @JvmStatic
        fun putFourEntries(
            firstValue: Int,
            map: HashMap<Any?, Any?>,
            firstKey: String?,
            secondValue: Int,
            secondKey: String?,
            thirdValue: Int,
            thirdKey: String?,
            fourthValue: Int,
            fourthKey: String?
        ) {
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
            map.put(thirdKey, thirdValue)
            map.put(fourthKey, fourthValue)
        }

        @JvmStatic
        fun reportException(exception: Exception?, reporter: z2_2) {
            reporter.a(z1_2(exception))
        }

        @JvmStatic
        fun addRuleForId(id: String, start: Int, params: RelativeLayout.LayoutParams, verb: Int) {
            params.addRule(verb, id.substring(start).hashCode())
        }

        @JvmStatic
        fun logWarning(prefix: String, value: Int, tag: String?) {
            Log.w(tag, "$prefix$value")
        }

        @JvmStatic
        fun failAssert(prefix: String, value: Long, suffix: String?) {
            Assert.fail("$prefix$value$suffix")
        }

        @JvmStatic
        fun logWithSdkTag(message: String?, logger: c5_2, value: String?) {
            val tag = com.inmobi.ads.controllers.a_2.l()
            Intrinsics.checkNotNullExpressionValue(tag, message)
            logger.a(tag, value)
        }

        @JvmStatic
        fun logConcat(first: String, second: String?, third: String?, logger: y_2, tag: String?) {
            logger.b(tag, "$first$second$third")
        }

        @JvmStatic
        fun appendPair(builder: StringBuilder, first: Int, separator: String?, second: Int, suffix: String?) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendAndLogVerbose(builder: StringBuilder, first: String?, second: String?, log: IronLog) {
            builder.append(first)
            builder.append(second)
            log.verbose(builder.toString())
        }

        @JvmStatic
        fun matchesValue(element: com.bytedance.sdk.component.adexpress.dynamic.b.h, value: String?): Boolean =
            TextUtils.equals(element.j().b(), value)

        // Checks the given arguments for null before handing out the shared converter.
        @JvmStatic
        fun numberToIntConverter(
            key: String?,
            keyName: String?,
            json: JSONObject?,
            jsonName: String?,
            env: ParsingEnvironment?,
            envName: String?
        ) = run {
            Intrinsics.checkNotNull(key, keyName)
            Intrinsics.checkNotNull(json, jsonName)
            Intrinsics.checkNotNull(env, envName)
            // Returns the same shared NUMBER_TO_INT instance on every call.
            NUMBER_TO_INT
        }
    }
}
