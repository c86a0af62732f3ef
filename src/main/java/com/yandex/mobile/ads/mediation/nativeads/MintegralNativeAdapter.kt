/*
 * Loads Mintegral native ads for the mediation host and supplies bidder tokens. loadAd parses the
 * app, key, placement and ad unit ids from the extras, then initializes the Mintegral SDK through
 * MintegralSdkInitializer with a listener built by createInitListener. Only that listener's
 * success callback creates and loads the native ad, using the values it captured when it was made.
 * Every outcome, including init failures, reaches the host through the
 * MediatedNativeAdapterListener passed to loadAd; the class keeps no per-load fields.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

import com.mbridge.msdk.out.MBNativeHandler
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralIdentifiers
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAdProvider

/**
 * Each collaborator is a constructor parameter with a default instance, so any of them can be
 * replaced when the adapter is constructed.
 */
internal class MintegralNativeAdapter(
    private val errorFactory: MintegralAdapterErrorFactory = MintegralAdapterErrorFactory(),
    private val adapterInfoProvider: MintegralAdapterInfoProvider = MintegralAdapterInfoProvider(),
    private val bidderTokenLoader: MintegralBidderTokenLoader = MintegralBidderTokenLoader(),
    private val mbCommonNativeAdProvider: MBCommonNativeAdProvider = MBCommonNativeAdProvider(),
) : MediatedNativeAdapter(),
    MediatedBidderTokenLoader {
    private companion object {
        /**
         * This is written into the native properties as "ad_num", so each load asks for a single
         * ad.
         */
        const val AD_QUANTITY = 1
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val mintegralMediationDataParser = MintegralMediationDataParser(
            localExtras = localExtras,
            serverExtras = serverExtras,
        )

        try {
            val mintegralIdentifiers = mintegralMediationDataParser.parseMintegralIdentifiers()
            // If the identifiers are missing, the request ends with an invalid-parameters error
            // and the SDK is not initialized.
            if (mintegralIdentifiers != null) {
                // Consent and the bid id are parsed before initialization. The bid id is captured
                // by the init listener and used only after init succeeds.
                val userConsent = mintegralMediationDataParser.parseUserConsent()
                val mintegralInitializerListener = createInitListener(
                    context = context,
                    mintegralIdentifiers = mintegralIdentifiers,
                    mediatedNativeAdapterListener = mediatedNativeAdapterListener,
                    bidId = mintegralMediationDataParser.parseBidId(),
                )
                MintegralSdkInitializer.init(
                    context = context,
                    appId = mintegralIdentifiers.appId,
                    appKey = mintegralIdentifiers.appKey,
                    userConsent = userConsent,
                    mintegralInitializerListener = mintegralInitializerListener,
                )
            } else {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    error = errorFactory.createInvalidParametersError(),
                )
            }
        } catch (t: Throwable) {
            // Any throwable while parsing or starting initialization becomes a failed-to-init
            // error. A throwable without a message is reported as "Failed to load ad".
            mediatedNativeAdapterListener.onAdFailedToLoad(
                error = errorFactory.createFailedToInitError(
                    errorMessage = t.message ?: "Failed to load ad",
                ),
            )
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The extras are ignored; the token comes from MintegralBidderTokenLoader using only the
        // context.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    private fun createInitListener(
        context: Context,
        mintegralIdentifiers: MintegralIdentifiers,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        bidId: String?,
    ): MintegralSdkInitializer.MintegralInitializerListener {
        return object : MintegralSdkInitializer.MintegralInitializerListener {
            override fun onInitializeSuccess() {
                loadNativeAd(
                    context = context,
                    placementId = mintegralIdentifiers.placementId,
                    adUnitId = mintegralIdentifiers.adUnitId,
                    mediatedNativeAdapterListener = mediatedNativeAdapterListener,
                    bidId = bidId,
                )
            }

            override fun onInitializeFailure(errorMessage: String?) {
                // A null message from the SDK is replaced with a fixed text, so the reported error
                // always has a message.
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    error = errorFactory.createFailedToInitError(
                        errorMessage = errorMessage ?: "Failed to initialize Mintegral SDK",
                    ),
                )
            }
        }
    }

    private fun loadNativeAd(
            context: Context,
            placementId: String,
            adUnitId: String,
            mediatedNativeAdapterListener: MediatedNativeAdapterListener,
            bidId: String?,
    ) {
        // The properties for this placement and ad unit are copied and extended by configure
        // before the ad object is built from them.
        val properties = MBNativeHandler.getNativeProperties(placementId, adUnitId).configure()
        val mbCommonNativeAd =
            mbCommonNativeAdProvider.provideMbNativeAd(context, properties, bidId)
        // The native listener also receives the ad object. It is attached before load() is called,
        // so this load's result has somewhere to go.
        mbCommonNativeAd.setAdListener(
            MintegralNativeListener(
                mediatedNativeAdapterListener,
                errorFactory,
                mbCommonNativeAd,
            ),
        )
        mbCommonNativeAd.load()
    }

    /**
     * toMutableMap returns a new map, so the map from getNativeProperties is left unchanged. For
     * example, a two-entry map without these keys comes back with five entries; any of the three
     * keys already present is overwritten.
     */
    private fun Map<String, Any>.configure(): Map<String, Any> = toMutableMap().apply {
        put("ad_num", AD_QUANTITY)
        put("videoSupport", true)
        put("isPreloadImg", true)
    }
}
