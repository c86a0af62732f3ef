// Stand-in for an obfuscated exoplayer class of the AppLovin SDK.
package com.applovin.exoplayer2.b

import com.applovin.exoplayer2.c.e
import stubs.StubCalls.rec

class g_2 { class a_2 { companion object { fun h(a: a_2, b: e) = rec("g_2.a_2.h", a, b) } } }
