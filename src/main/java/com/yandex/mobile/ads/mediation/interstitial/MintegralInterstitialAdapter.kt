/*
 * Loads and shows Mintegral interstitial video ads for the mediation framework, and also supplies
 * bidder tokens. A load needs an Activity and parsed identifiers. It then starts
 * MintegralSdkInitializer with an init listener that holds the load arguments. Only after
 * initialization succeeds does it create either a plain or a bid handler and request the ad.
 * isLoaded and showInterstitial read whichever handler that step stored, and onInvalidate detaches
 * the pending init listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer.MintegralInitializerListener

class MintegralInterstitialAdapter: MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    /**
     * Kept only so onInvalidate can remove it from MintegralSdkInitializer; each load replaces it.
     */
    private var initListener: MintegralInitializerListener? = null
    /**
     * A load creates just one of handler or bidHandler, depending on whether a bid id was parsed.
     */
    private var handler: MBInterstitialVideoHandler? = null
    private var bidHandler: MBBidInterstitialVideoHandler? = null
    private val errorFactory = MintegralAdapterErrorFactory()
    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val bidderTokenLoader = MintegralBidderTokenLoader()

    override fun getAdapterInfo(): MediatedAdapterInfo =
        adapterInfoProvider.adapterInfo

    /**
     * True when either handler reports ready. The plain handler is checked first, the same order
     * showInterstitial uses.
     */
    override fun isLoaded(): Boolean =
        handler?.isReady == true || bidHandler?.isBidReady == true

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras are not passed on; the token comes from MintegralBidderTokenLoader using only
        // the context.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        if (context is Activity) {
            val parser = MintegralMediationDataParser(localExtras, serverExtras)
            // The try covers parsing and the SDK init call, not the Activity check. A throwable
            // whose message is null is reported with the text "Failed to load ad".
            try {
                val identifiers = parser.parseMintegralIdentifiers()
                val bidId = parser.parseBidId()
                val consent = parser.parseUserConsent()
                // Without identifiers the SDK is never initialized, and the failure is reported at
                // once as invalid parameters.
                if (identifiers != null) {
                    val mintegralInterstitialListener = MintegralInterstitialListener(
                        adapterListener, errorFactory
                    )
                    val initListener = createInitListener(
                        context,
                        identifiers.placementId,
                        identifiers.adUnitId,
                        adapterListener,
                        mintegralInterstitialListener,
                        bidId
                    )
                    // Loading continues in the init listener. Success builds a handler and loads
                    // the ad, and failure reports an init error to adapterListener.
                    MintegralSdkInitializer.init(
                        context,
                        identifiers.appId,
                        identifiers.appKey,
                        consent,
                        initListener
                    )
                    this.initListener = initListener
                } else {
                    adapterListener.onInterstitialFailedToLoad(
                        errorFactory.createInvalidParametersError()
                    )
                }
            } catch (throwable: Throwable) {
                adapterListener.onInterstitialFailedToLoad(
                    errorFactory.createFailedToInitError(throwable.message ?: "Failed to load ad")
                )
            }
        } else {
            adapterListener.onInterstitialFailedToLoad(
                errorFactory.createActivityRequiredError()
            )
        }
    }

    override fun onInvalidate() {
        initListener?.let {
            MintegralSdkInitializer.removeListener(it)
        }
        initListener = null
    }

    override fun showInterstitial(activity: Activity) {
        if (handler?.isReady == true) {
            handler?.show()
        } else if (bidHandler?.isBidReady == true) {
            bidHandler?.showFromBid()
        }
    }

    /**
     * The returned listener captures the load arguments so the ad is requested only after SDK init
     * succeeds. The failure message from the SDK is dropped, and the error factory's default init
     * error is reported instead.
     */
    private fun createInitListener(
        context: Activity,
        placementId: String,
        unitId: String,
        listener: MediatedInterstitialAdapterListener,
        interstitialListener: MintegralInterstitialListener,
        bidId: String?
    ): MintegralInitializerListener {
        return object : MintegralInitializerListener {
            override fun onInitializeSuccess() {
                loadInterstitialAd(
                    context, placementId, unitId, interstitialListener, bidId
                )
            }

            override fun onInitializeFailure(errorMessage: String?) {
                listener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError())
            }
        }
    }

    private fun loadInterstitialAd(
        context: Activity,
        placementId: String,
        unitId: String,
        interstitialListener: MintegralInterstitialListener,
        bidId: String?
    ) {
        // A null or empty bid id takes the plain MBInterstitialVideoHandler path with load(). Any
        // other bid id uses MBBidInterstitialVideoHandler with loadFromBid.
        if (bidId.isNullOrEmpty()) {
            val interstitialVideoHandler = MBInterstitialVideoHandler(
                context, placementId, unitId
            )
            // The same MintegralInterstitialListener, built around the adapter listener from
            // loadInterstitial, receives this handler's callbacks.
            interstitialVideoHandler.setRewardVideoListener(interstitialListener)
            interstitialVideoHandler.playVideoMute(1)
            interstitialVideoHandler.load()
            // The handler is stored only after load() is called, so isLoaded and showInterstitial
            // can see it only from here on.
            handler = interstitialVideoHandler
        } else {
            val interstitialVideoHandler = MBBidInterstitialVideoHandler(
                context, placementId, unitId
            )
            interstitialVideoHandler.setRewardVideoListener(interstitialListener)
            interstitialVideoHandler.playVideoMute(1)
            interstitialVideoHandler.loadFromBid(bidId)
            // The bid handler is stored after loadFromBid. It is shown via showFromBid, and only
            // when the plain handler is not ready.
            bidHandler = interstitialVideoHandler
        }
    }
}
