/*
 * The per-element reading contract for an open structure: decodeElementIndex picks the next
 * element, the typed decode*Element calls read it by descriptor and index, and endStructure closes
 * it. asTaggedCoder exposes the TaggedCoder that implements the reads.
 */
package app.serialization

import b6.v0_2

interface CompositeDecoder {
    fun decodeElementIndex(descriptor: z5.e): Int
    fun <T> decodeSerializableElement(
        descriptor: z5.e,
        index: Int,
        deserializer: y5.a_2<T>,
        previousValue: T
    ): T
    fun decodeByteElement(descriptor: v0_2, index: Int): Byte
    fun decodeShortElement(descriptor: v0_2, index: Int): Short
    fun decodeIntElement(descriptor: v0_2, index: Int): Int
    fun decodeLongElement(descriptor: v0_2, index: Int): Long
    fun decodeFloatElement(descriptor: v0_2, index: Int): Float
    fun decodeDoubleElement(descriptor: v0_2, index: Int): Double
    fun decodeBooleanElement(descriptor: v0_2, index: Int): Boolean
    fun decodeCharElement(descriptor: v0_2, index: Int): Char
    /**
     * Strings take a z5.e descriptor, while the other primitives take v0_2.
     */
    fun decodeStringElement(descriptor: z5.e, index: Int): String
    fun decodeNull()
    fun endStructure(descriptor: z5.e)

    fun asTaggedCoder(): TaggedCoder
}
