// Stand-in for an obfuscated exoplayer class of the AppLovin SDK.
package com.applovin.exoplayer2.a

import stubs.StubCalls.rec

class a_2 { companion object { fun b0(t: a_2) = rec("a_2.b0", t) } }
