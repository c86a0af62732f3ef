/*
 * An abstract base that is both decoder and encoder for every value shape, reducing each
 * element-level call to a tag step plus a plain value call that subclasses supply. On encode,
 * every encodeXElement first calls encodeElementTag with the descriptor and index, then the
 * matching encodeX, so a subclass always receives the tag before its value. On decode, the element
 * calls drop the descriptor and index and just read the next value in call order. Structures are
 * opened by casting this to x_2 and calling its beginPolymorphic, so every concrete subclass must
 * also be an x_2. Null is a no-op in both directions.
 */
package app.serialization

import b6.v0_2
import d6.u
import d6.x_2
import y5.h

abstract class TaggedCoder : Decoder, CompositeDecoder, Encoder, CompositeEncoder {

    /**
     * Called immediately before each element value by the element encoders below; it is the only
     * point where a subclass sees the descriptor and index.
     */
    abstract fun encodeElementTag(desc: z5.e, index: Int)

    abstract fun encodeMember(member: o3.b)

    abstract fun encodeTree(tree: u)

    /**
     * The nullable return lets an implementation report that it has no serializer for this value
     * and class.
     */
    abstract fun findSerializer(value: Any, cls: f3.d<*>): h<Any>?

    abstract fun findPolymorphicSerializer(
        text: String,
        cls: f3.d<*>
    ): y5.a_2<*>?

    abstract fun createListSerializer(
        cls: f3.d<*>,
        elementSerializers: List<y5.b<*>>
    ): y5.b<Any>?

    abstract fun encodeKeyValue(key: o3.b, value: o3.b)

    /**
     * By default the whole collection is handed to member.A0 in one call; subclasses may override
     * this to handle it another way.
     */
    open fun applyCollection(member: o3.b, collection: Collection<*>) {
        member.A0(collection)
    }

    /**
     * The tag must be written before the value: a subclass that attaches the next value to the
     * last tag would misplace it if these two calls were swapped.
     */
    override fun encodeByteElement(descriptor: v0_2, index: Int, value: Byte) {
        encodeElementTag(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: v0_2, index: Int, value: Short) {
        encodeElementTag(descriptor, index)
        encodeShort(value)
    }

    override fun encodeIntElement(descriptor: v0_2, index: Int, value: Int) {
        encodeElementTag(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: v0_2, index: Int, value: Long) {
        encodeElementTag(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: v0_2, index: Int, value: Float) {
        encodeElementTag(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: v0_2, index: Int, value: Double) {
        encodeElementTag(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeBooleanElement(descriptor: v0_2, index: Int, value: Boolean) {
        encodeElementTag(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeCharElement(descriptor: v0_2, index: Int, value: Char) {
        encodeElementTag(descriptor, index)
        encodeChar(value)
    }

    override fun encodeStringElement(descriptor: z5.e, index: Int, value: String) {
        encodeElementTag(descriptor, index)
        encodeString(value)
    }

    /**
     * Writes nothing, so a null element leaves only the tag that was already written for it.
     */
    override fun encodeNull() {}

    override fun <T> encodeSerializableElement(
        descriptor: z5.e,
        index: Int,
        serializer: h<in T>,
        value: T
    ) {
        encodeElementTag(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    abstract override fun <T> encodeSerializableValue(serializer: h<in T>, value: T)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeFloat(value: Float)

    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun encodeChar(value: Char)

    /**
     * If a subclass is not an x_2, the cast throws ClassCastException on the first structure it
     * opens.
     */
    override fun beginStructure(descriptor: z5.e): CompositeEncoder {
        // Structures are always opened through the concrete encoder's polymorphic path.
        return (this as x_2).beginPolymorphic(descriptor)
    }


    abstract override fun encodeString(value: String)

    /**
     * A no-op: reading a null consumes nothing.
     */
    override fun decodeNull() {}

    /**
     * The descriptor, index and previousValue are all ignored, so a fresh value is always decoded
     * and nothing is merged into an earlier one.
     */
    override fun <T> decodeSerializableElement(
        descriptor: z5.e,
        index: Int,
        deserializer: y5.a_2<T>,
        previousValue: T
    ): T {
        return decodeSerializableValue(deserializer)
    }

    abstract override fun <T> decodeSerializableValue(deserializer: y5.a_2<T>): T

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    abstract override fun decodeFloat(): Float

    abstract override fun decodeDouble(): Double

    abstract override fun decodeBoolean(): Boolean

    abstract override fun decodeChar(): Char

    abstract override fun decodeString(): String

    /**
     * The element decoders ignore descriptor and index and read values purely in call order, so
     * elements must be requested in the same order they were written.
     */
    override fun decodeByteElement(descriptor: v0_2, index: Int): Byte {
        return decodeByte()
    }
    override fun decodeShortElement(descriptor: v0_2, index: Int): Short {
        return decodeShort()
    }

    override fun decodeIntElement(descriptor: v0_2, index: Int): Int {
        return decodeInt()
    }

    override fun decodeLongElement(descriptor: v0_2, index: Int): Long {
        return decodeLong()
    }

    override fun decodeFloatElement(descriptor: v0_2, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeDoubleElement(descriptor: v0_2, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeBooleanElement(descriptor: v0_2, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeCharElement(descriptor: v0_2, index: Int): Char {
        return decodeChar()
    }
    /**
     * As in the other element decoders, the index is ignored.
     */
    override fun decodeStringElement(descriptor: z5.e, index: Int): String {
        return decodeString()
    }
}
