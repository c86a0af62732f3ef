// Test helper: host listeners that record each callback as "name(args)", and a main-looper idle.
package com.yandex.mobile.ads.mediation

import android.os.Looper
import com.vungle.warren.Vungle
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

class Recorder {
    val calls = mutableListOf<String>()
    val args = mutableListOf<List<Any?>>()

    /** Names of the recorded callbacks, without their arguments. */
    val names: List<String> get() = calls.map { it.substringBefore('(') }

    /** [onCall] runs after each callback is recorded. */
    inline fun <reified T> listener(crossinline onCall: () -> Unit = {}): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, a ->
            when (method.name) {
                "toString" -> "Recorder"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === a?.get(0)
                else -> {
                    calls += "${method.name}(${a?.joinToString().orEmpty()})"
                    args += a?.toList().orEmpty()
                    onCall()
                    null
                }
            }
        } as T
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The stand-in Vungle SDK keeps its state between tests: after this, the next load initialises it. */
fun uninitialisedVungle() = Vungle::class.java.getDeclaredField("context").run {
    isAccessible = true
    set(null, null)
}
