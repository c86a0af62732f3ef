/*
 * The top-level writing contract that mirrors Decoder: primitives, enums written as an index, null
 * and Unit, serializer-driven values, and beginStructure returning the CompositeEncoder used for
 * element writes.
 */
package app.serialization

import c6.i_2
import y5.h
import z5.f_2

interface Encoder {

    fun beginStructure(descriptor: z5.e): CompositeEncoder
    fun encodeEnum(enumDescriptor: f_2, index: Int)
    fun encodeNull()
    fun encodeUnit()
    fun <T> encodeSerializableValue(serializer: h<in T>, value: T)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeBoolean(value: Boolean)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    /**
     * TaggedCoder.beginStructure reaches this through a cast to x_2 rather than through this
     * interface.
     */
    fun beginPolymorphic(descriptor: z5.e): i_2

    fun asTaggedCoder(): TaggedCoder
}
