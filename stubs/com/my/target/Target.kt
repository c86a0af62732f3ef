// Stand-ins for obfuscated internals of the myTarget SDK.
package com.my.target

import stubs.StubCalls.rec

class ea { companion object { fun b(t: ea, s: String) = rec("ea.b", t, s) } }

class k1 { companion object { fun b(t: k1, m: Map<*, *>) = rec("k1.b", t, m) } }

class h0_2 { companion object { fun a(t: h0_2) = rec("h0_2.a", t) } }

class m2_2 { companion object { fun b(t: m2_2) = rec("m2_2.b", t) } }

class u5_2 { class d { companion object { fun a(t: d, s: String) = rec("u5_2.d.a", t, s) } } }
