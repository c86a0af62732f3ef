/*
 * Relays the Vungle SDK's initialization result to every callback queued on VungleInitializer. The
 * work is posted to the initializer's handler, and the list is emptied afterwards so each waiting
 * callback is told once.
 */
package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.InitCallback
import com.vungle.warren.error.VungleException

/**
 * Vungle callback for SDK initialization.
 */
internal class VungleInitializerSdkInitCallback(
    private val initializer: VungleInitializer,
) : InitCallback {

    override fun onAutoCacheAdAvailable(placementId: String?) { /* unused */}

    override fun onError(exception: VungleException) {
        // Notifying and clearing run in one posted task, so any callback queued before the task
        // runs is notified and then removed.
        initializer.handler.post {
            for (callback in initializer.callbacks) {
                callback.onError(exception)
            }
            initializer.callbacks.clear()
        }
    }

    override fun onSuccess() {
        initializer.handler.post {
            for (callback in initializer.callbacks) {
                callback.onSuccess()
            }
            initializer.callbacks.clear()
        }
    }
}
