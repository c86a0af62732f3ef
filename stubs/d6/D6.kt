// Stand-ins for an obfuscated serialization library's tree node and polymorphic encoder.
package d6

class u

interface x_2 {
    fun beginPolymorphic(descriptor: z5.e): c6.i_2
}
