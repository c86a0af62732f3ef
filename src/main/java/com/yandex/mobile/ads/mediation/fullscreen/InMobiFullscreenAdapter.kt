// Loads, holds and shows one InMobi full-screen ad for the format adapters: parse, init with consent,
// apply privacy, then load the ad. Errors before the load go to the initialization error listener.
package com.yandex.mobile.ads.mediation.fullscreen

import android.content.Context
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.yandex.mobile.ads.mediation.base.InMobiAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.InMobiAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.InMobiInitializer
import com.yandex.mobile.ads.mediation.base.InMobiMediationDataParser
import com.yandex.mobile.ads.mediation.base.InMobiPrivacyConfigurator

/**
 * Every collaborator has a default instance, so the no-argument constructor builds the whole
 * chain; the ad itself is created only inside the initializer's success callback.
 */
class InMobiFullscreenAdapter(
    private val initializer: InMobiInitializer = InMobiInitializer(),
    private val dataParser: InMobiMediationDataParser = InMobiMediationDataParser(),
    private val errorConverter: InMobiAdapterErrorConverter = InMobiAdapterErrorConverter(),
    private val adapterInfoProvider: InMobiAdapterInfoProvider = InMobiAdapterInfoProvider(),
    private val privacyConfigurator: InMobiPrivacyConfigurator = InMobiPrivacyConfigurator(),
) {

    /**
     * Null until initialization succeeds and the ad is built; each successful initialization
     * replaces it, and onInvalidate clears it.
     */
    private var interstitial: InMobiInterstitial? = null

    /**
     * False both when no ad exists yet and when the SDK does not report the existing one as ready.
     */
    val isLoaded: Boolean
        get() = interstitial?.isReady() == true

    fun getAdapterInfo() = adapterInfoProvider.getAdapterInfo()

    fun loadFullscreen(
        context: Context,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
        listener: InterstitialAdEventListener,
        initializationErrorListener: InMobiInitializationErrorListener,
    ) {
        try {
            val params = dataParser.parseRequestParams(localExtras, serverExtras)
            val accountId = params.accountId
            val placementId = params.placementId
            // Both ids are nullable after parsing; throwing here sends a missing id through the
            // catch below, so it reaches the initialization error listener like any other error
            // before the load.
            if (accountId == null || placementId == null) {
                throw IllegalArgumentException("Invalid ad request parameters: $params")
            }
            // Built once and used twice, for initialization and for the privacy update after
            // success, so both see the same consent value.
            val consent = privacyConfigurator.getConsentObject(params)
            // On success, privacy policies are updated before the ad is created; with a bid
            // response the ad loads from the response bytes, otherwise it does a plain load, and
            // load results then go to the interstitial listener rather than the initialization
            // error listener.
            initializer.initialize(
                context = context,
                accountId = accountId,
                consent = consent,
                onSuccess = {
                    privacyConfigurator.updatePrivacyPolicies(params, consent)
                    val ad = InMobiInterstitial(context, placementId, listener)
                    interstitial = ad
                    val bid = params.bidResponse
                    if (bid != null) ad.load(bid.toByteArray()) else ad.load()
                },
                onFailure = { initializationErrorListener.onInitializationError(errorConverter.toAdRequestError(it)) },
            )
        } catch (error: Exception) {
            // Catches only what is thrown synchronously here: parsing, the id check, or initialize
            // itself.
            initializationErrorListener.onInitializationError(errorConverter.toAdRequestError(error))
        }
    }

    fun showFullscreen() {
        // Does nothing when no ad exists or the ad is not ready, so an early show is silently
        // dropped.
        interstitial?.takeIf { it.isReady() }?.show()
    }

    fun onInvalidate() {
        // Only drops the reference; nothing is called on the ad itself.
        interstitial = null
    }
}
