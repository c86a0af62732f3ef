/*
 * Serves InMobi rewarded ads by delegating loading, state and showing to a shared
 * InMobiFullscreenAdapter, and also acts as a bidder token loader. Rewarded-specific behavior is
 * limited to two things: the mediation listener is wrapped in InMobiRewardedAdListener, and SDK
 * initialization errors are routed to onRewardedAdFailedToLoad. Whether an ad is loaded and what
 * invalidation or showing does are decided by the fullscreen adapter.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.InMobiBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.InMobiInitializer
import com.yandex.mobile.ads.mediation.base.InMobiMediationDataParser
import com.yandex.mobile.ads.mediation.fullscreen.InMobiFullscreenAdapter
import com.yandex.mobile.ads.mediation.fullscreen.InMobiInitializationErrorListener

public class InMobiRewardedAdapter @JvmOverloads constructor(
    initializer: InMobiInitializer = InMobiInitializer(),
    dataParser: InMobiMediationDataParser = InMobiMediationDataParser(),
    private val inMobiFullscreenAdapter: InMobiFullscreenAdapter = InMobiFullscreenAdapter(
        initializer = initializer,
        dataParser = dataParser
    ),
    private val bidderTokenLoader: InMobiBidderTokenLoader = InMobiBidderTokenLoader(
        initializer,
        dataParser
    ),
) : MediatedRewardedAdapter(),
    MediatedBidderTokenLoader {

    override val adapterInfo: MediatedAdapterInfo
        get() = inMobiFullscreenAdapter.getAdapterInfo()

    /**
     * Returning false means impressions are not tracked automatically for this adapter.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean = false

    override val isLoaded: Boolean
        get() = inMobiFullscreenAdapter.isLoaded

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Token loading is delegated directly, with no state kept here.
        bidderTokenLoader.loadBidderToken(context, extras, listener)
    }

    public override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // An initialization failure is reported to the caller as a load failure.
        val sdkInitializationListener = object : InMobiInitializationErrorListener {
            override fun onInitializationError(error: MediatedAdRequestError) =
                listener.onRewardedAdFailedToLoad(error)
        }
        // Load results reach the mediation listener through the InMobiRewardedAdListener wrapper.
        inMobiFullscreenAdapter.loadFullscreen(
            context,
            localExtras,
            serverExtras,
            InMobiRewardedAdListener(listener),
            sdkInitializationListener,
        )
    }

    public override fun onInvalidate() =
        inMobiFullscreenAdapter.onInvalidate()

    /**
     * The result of showing depends entirely on the state held by the fullscreen adapter.
     */
    public override fun showRewardedAd(activity: Activity) =
        inMobiFullscreenAdapter.showFullscreen()
}
