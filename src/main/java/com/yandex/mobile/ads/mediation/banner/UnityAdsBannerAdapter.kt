/*
 * Loads a Unity Ads banner for the mediation host. It parses the game and placement identifiers
 * and the size from the local and server extras, and it rejects the request if any of them is
 * missing or the context is not an Activity. It then builds a banner view whose listener forwards
 * events, and loads that view at once or after the SDK finishes initializing. The stored view is
 * shared by loadBanner, the initialization callback and onInvalidate. Any exception thrown during
 * setup is reported as an internal error.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.mediation.banner.size.UnityAdsAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsController
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser

class UnityAdsBannerAdapter(
    private val unityErrorFactory: UnityAdsErrorFactory = UnityAdsErrorFactory(),
    private val adapterInfoProvider: UnityAdsAdapterInfoProvider = UnityAdsAdapterInfoProvider(),
    private val adSizeConfigurator: UnityAdsAdSizeConfigurator = UnityAdsAdSizeConfigurator(),
    private val unityAdsBannerAdFactory: UnityAdsBannerAdFactory = UnityAdsBannerAdFactory(),
) : MediatedBannerAdapter() {

    /**
     * Holds the view between loadBanner and the later initialization callback, which loads
     * whatever view is stored here when it fires. It is reset to null by onInvalidate.
     */
    private var unityBannerView: BannerView? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val mediationDataParser = UnityAdsMediationDataParser(localExtras, serverExtras)
            val unityAdsIdentifier = mediationDataParser.parseUnityAdsIdentifier()
            val gameId = unityAdsIdentifier.gameId
            val placementId = unityAdsIdentifier.placementId
            val bannerSize = adSizeConfigurator.calculateAdSize(mediationDataParser)

            // Each check alone rejects the request before any view is built. For example, a gameId
            // of "  " or an Application context both produce the invalid-request error and return.
            if (gameId.isNullOrBlank() || placementId.isNullOrBlank() || bannerSize == null || context !is Activity) {
                mediatedBannerAdapterListener.onAdFailedToLoad(unityErrorFactory.createInvalidAdRequestError())
                return
            }

            // The listener is attached before load can be triggered, so load results reach the
            // mediation listener.
            unityBannerView = unityAdsBannerAdFactory.createBannerAd(context, placementId, bannerSize)?.apply {
                listener = UnityAdsViewListener(mediatedBannerAdapterListener, unityErrorFactory)
            }

            // If initialized, load ad.
            if (UnityAds.isInitialized()) {
                unityBannerView?.load()
            } else {
                // If not initialized,
                // initialize UnityAds SDK, set listener. The ad load will be called from the callback.
                UnityAdsController.getInstance(unityErrorFactory).initialize(
                    context,
                    gameId,
                    createInitializationListener(mediatedBannerAdapterListener),
                    mediationDataParser,
                )
            }
        } catch (error: Throwable) {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                unityErrorFactory.createInternalError(error.message),
            )
        }
    }

    /**
     * The callback reads the field only when initialization completes. If onInvalidate has cleared
     * the field by then, nothing is loaded.
     */
    private fun createInitializationListener(
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
    ) = object : IUnityAdsInitializationListener {

        override fun onInitializationComplete() {
            unityBannerView?.load()
        }

        override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                unityErrorFactory.createInitializationError(message),
            )
        }
    }

    /**
     * The listener is cleared before destroy, so the view is detached from the mediation listener
     * while it is being torn down.
     */
    override fun onInvalidate() {
        unityBannerView?.run {
            listener = null
            destroy()
        }
        unityBannerView = null
    }

    /**
     * Returns false, so the host does not count impressions automatically for this adapter.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean = false
}
