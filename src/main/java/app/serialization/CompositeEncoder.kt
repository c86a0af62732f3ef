/*
 * The per-element writing contract for an open structure. Each call takes the structure's
 * descriptor, the element's index and the value, and endStructure closes the structure.
 * TaggedCoder meets it by writing a tag before each value.
 */
package app.serialization

import b6.v0_2
import y5.h

interface CompositeEncoder {
    fun <T> encodeSerializableElement(
        descriptor: z5.e,
        index: Int,
        serializer: h<in T>,
        value: T
    )

    fun encodeByteElement(descriptor: v0_2, index: Int, value: Byte)

    fun encodeShortElement(descriptor: v0_2, index: Int, value: Short)

    fun encodeIntElement(descriptor: v0_2, index: Int, value: Int)

    fun encodeLongElement(descriptor: v0_2, index: Int, value: Long)

    fun encodeFloatElement(descriptor: v0_2, index: Int, value: Float)

    fun encodeDoubleElement(descriptor: v0_2, index: Int, value: Double)

    fun encodeBooleanElement(descriptor: v0_2, index: Int, value: Boolean)

    fun encodeCharElement(descriptor: v0_2, index: Int, value: Char)

    fun encodeStringElement(descriptor: z5.e, index: Int, value: String)


    fun endStructure(descriptor: z5.e)

}
