// Stand-ins for the ironSource SDK's test-suite activity and its obfuscated overlay holder.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

class TestSuiteActivity : Activity() {
    lateinit var container: ViewGroup
}

class a_2(val a: WeakReference<TestSuiteActivity>, var c: ViewGroup?, val d: View)
