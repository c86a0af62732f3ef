// Stand-in for an obfuscated androidx runnable; the only kind used (16) counts its latch down.
package androidx.core.widget

import java.util.concurrent.CountDownLatch
import stubs.StubCalls.rec

class b(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        rec("b.run", target, kind)
        (target as CountDownLatch).countDown()
    }
}
