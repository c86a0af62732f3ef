// Stand-ins for obfuscated exoplayer classes of the AppLovin SDK.
package com.applovin.exoplayer2.m

import com.applovin.exoplayer2.c.e
import stubs.StubCalls.rec

class n {
    class a_2 {
        companion object {
            fun h(a: a_2, b: o_2) = rec("n.a_2.h", a, b)
            fun d(a: a_2, b: e) = rec("n.a_2.d", a, b)
        }
    }
}

class o_2
