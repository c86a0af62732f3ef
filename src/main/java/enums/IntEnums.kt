// Int-coded enum tables: a table of count entries uses the 1-based codes 1 to count.
package enums

internal object IntEnums {
    fun values(count: Int) = IntArray(count) { it + 1 }
}
