/*
 * Serves IronSource rewarded video through an IronSourceRewardedManager, which by default is
 * obtained from getInstance(). Ads are addressed by instance id. loadRewardedAd stores the
 * instance id and the listener it creates, and isLoaded, showRewardedAd and onInvalidate later
 * reuse those two fields to query, show or detach the ad. Loading requires an Activity context and
 * parsed identifiers; otherwise, a failure is reported instead.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser

/**
 * Adapter for rewarded video ads from IronSource SDK
 *
 */
class IronSourceRewardedAdapter(
    private val ironSourceAdapterErrorFactory: IronSourceErrorFactory = IronSourceErrorFactory(),
    private val ironSourceRewardedManager: IronSourceRewardedManager = IronSourceRewardedManager.getInstance()
) : MediatedRewardedAdapter() {

    override val adapterInfo: MediatedAdapterInfo
        get() = IronSourceAdapterInfoProvider.getAdapterInfo()

    /**
     * The id passed here is null before any load.
     */
    override val isLoaded: Boolean
        get() = ironSourceRewardedManager.isRewardedVideoReady(instanceId)

    /**
     * This is written on every load whose identifier parses.
     */
    private var instanceId: String? = null
    private var ironSourceRewardedListener: IronSourceRewardedListener? = null

    public override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            // Any context that is not an Activity gets the activity-required error.
            if (context is Activity) {
                val mediationDataParser = IronSourceMediationDataParser(localExtras, serverExtras)
                val identifier = mediationDataParser.parseIronSourceIdentifier()
                if (identifier != null) {
                    val appKey = identifier.appKey
                    val identifierInstanceId = identifier.instanceId
                    instanceId = identifierInstanceId
                    if (identifierInstanceId != null) {
                        val listener = IronSourceRewardedListener(
                            identifierInstanceId,
                            mediatedRewardedAdapterListener
                        )
                        // The listener is kept so that show can pass it to the manager and
                        // onInvalidate can detach it.
                        ironSourceRewardedListener = listener
                        ironSourceRewardedManager.loadRewarded(
                            context,
                            appKey,
                            identifierInstanceId,
                            listener,
                            mediationDataParser
                        )
                    }
                } else {
                    // A null identifier, as when the app key or instance id is missing, is
                    // reported as an identifiers-empty error.
                    mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                        ironSourceAdapterErrorFactory.createIdentifiersEmptyError()
                    )
                }
            } else {
                mediatedRewardedAdapterListener
                    .onRewardedAdFailedToLoad(
                        ironSourceAdapterErrorFactory.createActivityRequiredError()
                    )
            }
        } catch (th: Throwable) {
            // A throwable thrown anywhere in the load becomes an invalid-request error carrying
            // its message.
            mediatedRewardedAdapterListener
                .onRewardedAdFailedToLoad(
                    ironSourceAdapterErrorFactory.createInvalidRequestError(th.message)
                )
        }
    }

    public override fun onInvalidate() {
        // Either argument may be null here. The instanceId is kept, so isLoaded still queries it
        // afterwards.
        ironSourceRewardedManager.cleanIronSourceListener(instanceId, ironSourceRewardedListener)
        ironSourceRewardedListener = null
    }

    public override fun showRewardedAd(activity: Activity) {
        // Showing requires a stored id, a stored listener and a ready video; if any is missing,
        // the call returns silently.
        instanceId?.let { id ->
            ironSourceRewardedListener?.let { listener ->
                if (isLoaded) {
                    ironSourceRewardedManager.showRewarded(
                        id,
                        listener
                    )
                }
            }
        }
    }
}
