/*
 * Adapts ironSource demand-only banners to the mediation banner adapter contract. loadBanner
 * requires an Activity context, parses the app key, instance id and ad size from the extras,
 * creates a demand-only banner layout, and hands the load to the shared IronSourceBannerManager
 * with a listener bound to that instance. The layout, listener and instance id are kept as fields
 * so onInvalidate can unregister the same listener and destroy the banner by its instance id.
 * Every failure is reported once through onAdFailedToLoad as an error from IronSourceErrorFactory.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.banner.size.IronSourceAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser

class IronSourceBannerAdapter @JvmOverloads constructor(
    private val ironSourceAdapterErrorFactory: IronSourceErrorFactory = IronSourceErrorFactory(),
    private val ironSourceBannerManager: IronSourceBannerManager = IronSourceBannerManager.getInstance(),
    private val adSizeConfigurator: IronSourceAdSizeConfigurator = IronSourceAdSizeConfigurator(),
) : MediatedBannerAdapter() {

    /**
     * These three fields are written by loadBanner and read then reset to null by onInvalidate.
     */
    private var bannerLayout: ISDemandOnlyBannerLayout? = null
    private var ironSourceBannerListener: IronSourceBannerListener? = null
    private var instanceId: String? = null

    /**
     * Gets SDK info.
     */
    override fun getAdapterInfo(): MediatedAdapterInfo = IronSourceAdapterInfoProvider.getAdapterInfo()

    /**
     * Loads a banner ad with the given parameters.
     *
     * @param context View context.
     * @param mediatedBannerAdapterListener Ad event listener.
     * @param localExtras Any additional parameters to be passed from the application to the adapter.
     * @param serverExtras Any additional parameters sent by ad server.
     */
    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            // A non-Activity context produces the activity-required error, and nothing is created.
            if (context is Activity) {
                val ironSourceMediationDataParser = IronSourceMediationDataParser(localExtras, serverExtras)
                val ironSourceIdentifier = ironSourceMediationDataParser.parseIronSourceIdentifier()
                val size = adSizeConfigurator.calculateAdSize(ironSourceMediationDataParser)
                // The identifiers-empty error is reported when either the identifier or the size
                // is null, including when only the size could not be calculated.
                if (ironSourceIdentifier != null && size != null) {
                    val appKey = ironSourceIdentifier.appKey
                    bannerLayout = IronSource.createBannerForDemandOnly(context, size)
                    instanceId = ironSourceIdentifier.instanceId
                    // The load starts only when both instanceId and bannerLayout are non-null.
                    instanceId?.let { instanceId ->
                        bannerLayout?.let { bannerLayout ->
                            val bannerListener = IronSourceBannerListener(instanceId, bannerLayout, mediatedBannerAdapterListener)
                            // The listener is stored so onInvalidate passes the exact same object
                            // to cleanIronSourceListener.
                            ironSourceBannerListener = bannerListener
                            ironSourceBannerManager.loadBanner(context,
                                appKey,
                                instanceId,
                                bannerListener,
                                bannerLayout,
                                ironSourceMediationDataParser)
                        }
                    }
                } else {
                    mediatedBannerAdapterListener.onAdFailedToLoad(ironSourceAdapterErrorFactory.createIdentifiersEmptyError())
                }
            } else {
                mediatedBannerAdapterListener.onAdFailedToLoad(ironSourceAdapterErrorFactory.createActivityRequiredError())
            }
        } catch (e: Throwable) {
            // Any Throwable, including one from parsing or size calculation, becomes an
            // invalid-request error that carries the exception message.
            mediatedBannerAdapterListener.onAdFailedToLoad(ironSourceAdapterErrorFactory.createInvalidRequestError(e.message))
        }
    }

    /**
     * Notifies to perform all necessary operations to release resources.
     */
    override fun onInvalidate() {
        // The listener is unregistered before the banner is destroyed. Both calls use the stored
        // instanceId, which is null when no load reached that step.
        ironSourceBannerManager.cleanIronSourceListener(instanceId, ironSourceBannerListener)
        IronSource.destroyISDemandOnlyBanner(instanceId)
        ironSourceBannerListener = null
        bannerLayout = null
        instanceId = null
    }
}
