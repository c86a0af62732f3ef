/*
 * Tests the PolyCoder and ListCoder element methods. An encode records its descriptor and index as
 * a pair and then the value in written. A decode returns queued values in call order, and
 * applyCollection hands over the whole collection in one call.
 */
package app.serialization

import ListCoder
import PolyCoder
import b6.v0_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubCalls.Call
import stubs.StubCalls.calls

@RunWith(RobolectricTestRunner::class)
class TaggedCoderTest {
    private val d = v0_2()
    private val s = object : z5.e {}

    @Test
    fun elementWritesTagThenValue() {
        val c = PolyCoder()
        c.encodeByteElement(d, 1, 1)
        c.encodeShortElement(d, 2, 2)
        c.encodeIntElement(d, 3, 3)
        c.encodeLongElement(d, 4, 4)
        c.encodeFloatElement(d, 5, 5f)
        c.encodeDoubleElement(d, 6, 6.0)
        c.encodeBooleanElement(d, 7, true)
        c.encodeCharElement(d, 8, 'c')
        c.encodeStringElement(s, 10, "x")
        // encodeNull adds nothing to the record; the only null comes from the serializable element
        // written next.
        c.encodeNull()
        c.encodeSerializableElement(s, 9, object : y5.h<Any?> {}, null)
        assertSame(c, c.beginStructure(d))
        val want = listOf(d to 1, 1.toByte(), d to 2, 2.toShort(), d to 3, 3, d to 4, 4L, d to 5, 5f, d to 6, 6.0,
            d to 7, true, d to 8, 'c', s to 10, "x", s to 9, null, "begin")
        assertEquals(want, c.written)
        // ListCoder's beginStructure cannot take this descriptor and throws ClassCastException.
        assertThrows(ClassCastException::class.java) { ListCoder().beginStructure(d) }
    }

    @Test
    fun elementReadsFollowCallOrder() {
        val c = ListCoder(1.toByte(), 2.toShort(), 3, 4L, 5f, 6.0, true, 'c', "x", "new")
        // Descriptor and index are ignored: the indexes 9, 0 and 5 each take the next value, and
        // the serializable read returns the queued "new" in place of the previous value "old".
        val got = listOf(c.decodeByteElement(d, 9), c.decodeShortElement(d, 0), c.decodeIntElement(d, 0),
            c.decodeLongElement(d, 0), c.decodeFloatElement(d, 0), c.decodeDoubleElement(d, 0),
            c.decodeBooleanElement(d, 0), c.decodeCharElement(d, 0), c.decodeStringElement(s, 5),
            c.decodeSerializableElement(s, 1, object : y5.a_2<String> {}, "old"))
        assertEquals(listOf(1.toByte(), 2.toShort(), 3, 4L, 5f, 6.0, true, 'c', "x", "new"), got)
    }

    @Test
    fun applyCollectionHandsItWhole() {
        val m = o3.b()
        val all = listOf(1, 2)
        calls.clear()
        ListCoder().applyCollection(m, all)
        assertEquals(listOf(Call("b.A0", listOf(m, all))), calls)
    }
}
