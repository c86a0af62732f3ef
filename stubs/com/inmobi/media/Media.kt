// Stand-ins for obfuscated internals of the InMobi SDK.
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import stubs.StubCalls.rec

class a7 { companion object { fun a(t: a7) = rec("a7.a", t) } }

class d7 { companion object { fun e(t: d7) = rec("d7.e", t) } }

class j1_2 { companion object { fun d(t: j1_2) = rec("j1_2.d", t) } }

class ja { companion object { fun a(t: ja) = rec("ja.a", t) } }

class k0_2 { class c { companion object { fun a(t: k0_2) = rec("k0_2.c.a", t) } } }

class l8 {
    companion object {
        fun B(t: l8) = rec("l8.B", t)
        fun F(t: l8, i: AdMetaInfo) = rec("l8.F", t, i)
    }
}

class la { companion object { fun b(t: la) = rec("la.b", t) } }

class r5_2 { companion object { fun b(t: r5_2) = rec("r5_2.b", t) } }

object yb { fun a(m: HashMap<*, *>) = rec("yb.a", m) }

class i7 { companion object { fun a(t: i7, y: yc) = rec("i7.a", t, y) } }

class yc

object s8 { fun a(a: i8, b: j8) = rec("s8.a", a, b) }

class i8

class j8

class p7

class c5_2 { fun a(tag: String, value: String?) = rec("c5_2.a", this, tag, value) }

class z1_2(val e: Exception?)

class z2_2 { fun a(z: z1_2) = rec("z2_2.a", this, z) }
