/*
 * Loads and shows ironSource interstitial ads on behalf of the mediation framework, using a shared
 * IronSourceInterstitialManager singleton by default. A load needs an Activity context. It parses
 * the app key and instance id from the extras, creates an IronSourceInterstitialListener bound to
 * that instance id, and hands both to the manager. Showing, ready checks and invalidation all use
 * the stored instance id and listener, so loadInterstitial has to run first.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser

class IronSourceInterstitialAdapter(
    private val ironSourceAdapterErrorFactory: IronSourceErrorFactory = IronSourceErrorFactory(),
    private val ironSourceInterstitialManager: IronSourceInterstitialManager = IronSourceInterstitialManager.getInstance()
) : MediatedInterstitialAdapter() {
    /**
     * Set only when a load request yields an instance id. onInvalidate unregisters it from the
     * manager and clears it, and showInterstitial does nothing while it is null.
     */
    private var ironSourceInterstitialListener: IronSourceInterstitialListener? = null
    private var instanceId: String? = null

    override fun getAdapterInfo(): MediatedAdapterInfo =
            IronSourceAdapterInfoProvider.getAdapterInfo()

    /**
     * Delegates to the shared manager. Before any load, instanceId is still null and the manager
     * is asked about a null id.
     */
    override fun isLoaded() =
            ironSourceInterstitialManager.isInterstitialReady(instanceId)

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any throwable from parsing or from the manager becomes an invalid-request failure
        // carrying the throwable's message, so this method never throws to its caller.
        try {
            if (context is Activity) {
                val ironSourceMediationDataParser = IronSourceMediationDataParser(
                        localExtras, serverExtras
                )

                val ironSourceIdentifier = ironSourceMediationDataParser.parseIronSourceIdentifier()
                if (ironSourceIdentifier != null) {
                    val appKey = ironSourceIdentifier.appKey
                    instanceId = ironSourceIdentifier.instanceId

                    // Copied into a local val so the compiler can smart-cast it to non-null; the
                    // mutable field itself cannot be smart-cast.
                    val loadedInstanceId = instanceId

                    if (loadedInstanceId != null) {
                        val listener = IronSourceInterstitialListener(
                            loadedInstanceId,
                            mediatedInterstitialAdapterListener
                        )
                        ironSourceInterstitialListener = listener

                        ironSourceInterstitialManager.loadInterstitial(
                            context, appKey, loadedInstanceId, listener,
                            ironSourceMediationDataParser
                        )
                    }
                } else {
                    mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                            ironSourceAdapterErrorFactory.createIdentifiersEmptyError()
                    )
                }
            } else {
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                        ironSourceAdapterErrorFactory.createActivityRequiredError()
                )
            }

        } catch (throwable: Throwable) {
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    ironSourceAdapterErrorFactory.createInvalidRequestError(throwable.message)
            )
        }
    }

    override fun onInvalidate() {
        // The listener is detached, but instanceId stays set, so a later isLoaded still asks about
        // the same instance.
        ironSourceInterstitialManager.cleanIronSourceListener(instanceId, ironSourceInterstitialListener)

        ironSourceInterstitialListener = null
    }

    override fun showInterstitial(activity: Activity) {
        val instanceIdLocal = instanceId
        val interstitialListenerLocal = ironSourceInterstitialListener
        // The ad is shown only when a load set both fields and the manager reports the instance
        // ready. Otherwise the call returns without a callback.
        if (instanceIdLocal != null && interstitialListenerLocal != null && isLoaded()) {
            ironSourceInterstitialManager.showInterstitial(
                instanceIdLocal,
                interstitialListenerLocal
            )
        }
    }
}
