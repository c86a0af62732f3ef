// Initialises the Mintegral SDK once, with the user's consent, and tells every listener waiting for it.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

internal object MintegralSdkInitializer {

    interface MintegralInitializerListener {
        fun onInitializeSuccess()
        fun onInitializeFailure(errorMessage: String?)
    }

    /**
     * Callers waiting on a pending init. The list is emptied once the SDK answers.
     */
    private val listeners = mutableListOf<MintegralInitializerListener>()
    private var initialized = false
    private var initializing = false

    fun init(
        context: Context,
        appId: String,
        appKey: String,
        userConsent: Boolean?,
        mintegralInitializerListener: MintegralInitializerListener,
    ) {
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        // Consent is set on every call, before the initialized check, so a later request can still
        // change it after init.
        if (userConsent != null) {
            val status = if (userConsent) MBridgeConstans.IS_SWITCH_ON else MBridgeConstans.IS_SWITCH_OFF
            sdk.setConsentStatus(context, status)
        }
        // Once initialized, the caller is answered at once and is not kept in the list.
        if (initialized) {
            mintegralInitializerListener.onInitializeSuccess()
            return
        }
        listeners += mintegralInitializerListener
        // A call made during a pending init is only queued, and its app id and key are ignored.
        if (initializing) return
        initializing = true
        val config = sdk.getMBConfigurationMap(appId, appKey)
        sdk.init(config, context.applicationContext, object : SDKInitStatusListener {
            override fun onInitSuccess() {
                // The flag is set before the listeners are told, so a listener that calls init
                // again gets an immediate success.
                initialized = true
                tellAll { it.onInitializeSuccess() }
            }

            // A failure leaves initialized false, so the next init call tries again.
            override fun onInitFail(errorMsg: String?) = tellAll { it.onInitializeFailure(errorMsg) }
        })
    }

    /**
     * A removed listener is not told the result. After the result has arrived, removing has no
     * effect.
     */
    fun removeListener(mintegralInitializerListener: MintegralInitializerListener) {
        listeners.remove(mintegralInitializerListener)
    }

    private fun tellAll(action: (MintegralInitializerListener) -> Unit) {
        // The pending flag is cleared first, so a listener that retries after a failure starts a
        // fresh init.
        initializing = false
        // The list is copied and then cleared before any calls, so a listener calling init or
        // removeListener does not change the list being walked.
        val waiting = listeners.toList()
        listeners.clear()
        waiting.forEach(action)
    }
}
