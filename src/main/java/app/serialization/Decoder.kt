/*
 * The top-level reading contract: primitives, enums read as an index, null marks and
 * serializer-driven values, with beginDecodeStructure returning the CompositeDecoder used for
 * element-by-element reading.
 */
package app.serialization

import z5.f_2

interface Decoder {

    fun beginDecodeStructure(descriptor: z5.e): CompositeDecoder
    fun decodeEnum(enumDescriptor: f_2): Int
    fun decodeNotNullMark(): Boolean
    fun decodeNullValue()
    fun <T> decodeSerializableValue(deserializer: y5.a_2<T>): T


    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeFloat(): Float

    fun decodeDouble(): Double

    fun decodeBoolean(): Boolean

    fun decodeChar(): Char

    fun decodeString(): String
}
