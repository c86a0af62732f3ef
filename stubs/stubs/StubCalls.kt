// The one shared list that the obfuscated SDK stand-ins append their calls to, as "Class.member" with its arguments.
package stubs

object StubCalls {
    data class Call(val name: String, val args: List<Any?>) {
        override fun toString() = name
    }

    val calls: MutableList<Call> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun rec(name: String, vararg args: Any?) {
        calls += Call(name, args.toList())
    }
}
