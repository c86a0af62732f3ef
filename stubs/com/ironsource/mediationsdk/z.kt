// Stand-ins for the ironSource SDK's obfuscated core singleton, its native-ad controller and configurations.
package com.ironsource.mediationsdk

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import stubs.StubCalls.rec

class z {
    var controller: NativeAdController? = null
    val f = F()

    fun b(): NativeAdController? {
        rec("z.b")
        return controller
    }

    class F { val c = C() }

    class C { var a: NativeConfigs? = null }

    companion object {
        private val instance = z()
        fun a() = instance
    }
}

class NativeAdController {
    fun a(ad: LevelPlayNativeAd) = rec("NativeAdController.a", this, ad)
    fun a(placement: Placement?) = rec("NativeAdController.a", this, placement)
}

class NativeConfigs(private val byName: Map<String, NativeConfig>, private val default: NativeConfig?) {
    fun a(name: String?): NativeConfig? {
        rec("NativeConfigs.a", name)
        return byName[name]
    }

    fun b(): NativeConfig? {
        rec("NativeConfigs.b")
        return default
    }
}

class NativeConfig
