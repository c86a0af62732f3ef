// Stand-in for the myTarget SDK's manager.
package com.my.target.common

import android.content.Context
import stubs.StubCalls.rec

object MyTargetManager { fun a(c: Context) = rec("MyTargetManager.a", c) }
