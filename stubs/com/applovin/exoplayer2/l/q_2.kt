// Stand-in for an obfuscated exoplayer logger of the AppLovin SDK.
package com.applovin.exoplayer2.l

import stubs.StubCalls.rec

object q_2 { fun c(tag: String?, message: String) = rec("q_2.c", tag, message) }
