// Stand-in for an obfuscated exoplayer class of the AppLovin SDK.
package com.applovin.exoplayer2.d

import stubs.StubCalls.rec

class g_2 { class a_2 { companion object { fun c(a: a_2, b: g_2) = rec("d.g_2.a_2.c", a, b) } } }
