// Stand-in for an obfuscated test-suite class of the ironSource SDK.
package com.ironsource.mediationsdk.testSuite.c

import stubs.StubCalls.rec

class a_2 { fun onUIReady() = rec("c.a_2.onUIReady", this) }
