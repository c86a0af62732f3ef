/*
 * Initialises the Vungle SDK for one adapter: answers at once when the SDK is already initialised,
 * else queues the callback until VungleInitializerSdkInitCallback relays the SDK's answer.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vungle.warren.Vungle

internal class VungleInitializer(private val userDataConfigurator: VungleUserDataConfigurator) {

    val handler = Handler(Looper.getMainLooper())
    val callbacks = mutableListOf<VungleInitCallback>()

    fun init(mediationDataParser: VungleMediationDataParser, context: Context, callback: VungleInitCallback) {
        userDataConfigurator.configureUserData(mediationDataParser)
        if (Vungle.isInitialized()) {
            callback.onSuccess()
            return
        }
        callbacks.add(callback)
        val appId = mediationDataParser.parseVungleIdentifiers()?.appId.orEmpty()
        Vungle.init(appId, context.applicationContext, VungleInitializerSdkInitCallback(this))
    }

    fun removeListener(callback: VungleInitCallback) {
        callbacks.remove(callback)
    }

    interface VungleInitCallback {
        fun onSuccess()
        fun onError(exception: Exception)
    }
}
