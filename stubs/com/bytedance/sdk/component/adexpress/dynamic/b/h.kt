// Stand-ins for an obfuscated dynamic-layout element of the ByteDance ad SDK and the value it holds.
package com.bytedance.sdk.component.adexpress.dynamic.b

import stubs.StubCalls.rec

class h(private val value: Value) {
    fun j(): Value {
        rec("h.j", this)
        return value
    }

    class Value(private val text: String?) {
        fun b(): String? {
            rec("h.Value.b", this)
            return text
        }
    }
}
