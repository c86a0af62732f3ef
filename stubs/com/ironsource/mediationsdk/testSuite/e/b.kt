// Stand-in for the ironSource SDK's obfuscated test-suite web view holder and its nested bridge.
package com.ironsource.mediationsdk.testSuite.e

import android.webkit.WebView
import stubs.StubCalls.rec

class b(val c: WebView) {
    class b { fun onUIReady() = rec("e.b.b.onUIReady", this) }
}
