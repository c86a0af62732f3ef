// Stand-in for an obfuscated logger of the AppLovin SDK.
package com.applovin.impl.sdk

import stubs.StubCalls.rec

class y_2 { fun b(tag: String?, message: String) = rec("y_2.b", this, tag, message) }
