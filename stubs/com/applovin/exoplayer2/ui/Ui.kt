// Stand-ins for obfuscated exoplayer UI classes of the AppLovin SDK.
package com.applovin.exoplayer2.ui

import stubs.StubCalls.rec

class d { companion object { fun a(t: d) = rec("d.a", t) } }

class f_2 { fun b() = rec("f_2.b", this) }
