// Stand-ins for obfuscated internals of the myTracker SDK.
package com.my.tracker.obfuscated

import com.my.tracker.MyTracker
import com.my.tracker.MyTrackerAttribution
import stubs.StubCalls.rec

class a_2 { companion object { fun c(t: a_2) = rec("a_2.c", t) } }

class m_2 {
    class b

    companion object {
        fun q(t: m_2) = rec("m_2.q", t)
        fun x(t: m_2, l: List<*>) = rec("m_2.x", t, l)
        fun g(t: m_2, b: b) = rec("m_2.g", t, b)
    }
}

class s0 { companion object { fun a(t: s0) = rec("s0.a", t) } }

class v_2 { fun a() = rec("v_2.a", this) }

class x_2 { companion object { fun a(t: x_2) = rec("x_2.a", t) } }

object e { fun b(l: MyTracker.AttributionListener, a: MyTrackerAttribution) = rec("e.b", l, a) }
