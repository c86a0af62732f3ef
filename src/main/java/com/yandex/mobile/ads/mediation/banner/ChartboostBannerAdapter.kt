/*
 * Loads a Chartboost banner for the mediation host. loadBanner checks the identifiers and size,
 * then initializes Chartboost with the app id and signature. Next it builds a Banner whose
 * listener also watches attach-state changes and holds the banner. Finally it hands the banner to
 * the loader, with callbacks that go straight to the host listener. No host listener is stored,
 * and the banner field exists only so onInvalidate can detach it.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.chartboost.sdk.ads.Banner
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.banner.size.ChartboostAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.ChartboostAdLoader
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.ChartboostInitializer
import com.yandex.mobile.ads.mediation.base.ChartboostLocationProvider
import com.yandex.mobile.ads.mediation.base.ChartboostMediationDataParser
import com.yandex.mobile.ads.mediation.base.ChartboostPrivacyPolicyConfigurator
import com.yandex.mobile.ads.mediation.base.ChartboostVersionProvider

internal class ChartboostBannerAdapter : MediatedBannerAdapter() {

    private val errorFactory = ChartboostAdapterErrorFactory()
    private val sizeConfigurator = ChartboostAdSizeConfigurator()
    private val chartboostVersionProvider = ChartboostVersionProvider()
    private val chartboostAdapterInfoProvider = ChartboostAdapterInfoProvider(chartboostVersionProvider)
    private val chartboostPrivacyPolicyConfigurator = ChartboostPrivacyPolicyConfigurator()
    private val chartboostInitializer = ChartboostInitializer(chartboostPrivacyPolicyConfigurator)
    private val chartboostLocationProvider = ChartboostLocationProvider()
    private val bannerAdFactory = ChartboostBannerAdFactory()
    private val chartboostAdLoader = ChartboostAdLoader(errorFactory)

    /**
     * Set only when the factory returns a banner; host callbacks flow through
     * ChartboostBannerAdListener, not through this class.
     */
    private var bannerAd: Banner? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return chartboostAdapterInfoProvider.adapterInfo
    }

    override fun loadBanner(
        context: Context,
        adapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Built outside the try block, so only failures after this point are turned into internal
        // errors.
        val mediationDataParser = ChartboostMediationDataParser(localExtras, serverExtras)
        try {
            val chartboostIdentifiers = mediationDataParser.parseChartboostIdentifiers()
            val bannerSize = sizeConfigurator.calculateAdSize(mediationDataParser)

            if (chartboostIdentifiers == null || bannerSize == null) {
                // Both values are embedded, so whichever one is missing appears as null in the
                // message.
                val errorMessage = "Invalid ad request parameters: " +
                        "identifiers - $chartboostIdentifiers, " +
                        "size - $bannerSize"
                val error = errorFactory.createInvalidParametersError(errorMessage)
                adapterListener.onAdFailedToLoad(error)
                return
            }

            // Initialization happens before the banner is created and receives the parser along
            // with the app id and signature.
            chartboostInitializer.init(
                context = context,
                chartboostAppId = chartboostIdentifiers.appId,
                chartboostAppSignature = chartboostIdentifiers.appSignature,
                mediationDataParser = mediationDataParser
            )

            val location = chartboostLocationProvider.getLocation(chartboostIdentifiers)
            // A single object serves as the Chartboost banner listener and the view's attach-state
            // listener; it gets the banner through setBannerAd once that exists.
            val adListener = ChartboostBannerAdListener(adapterListener, errorFactory)
            val mediation = chartboostAdapterInfoProvider.mediation
            bannerAd = bannerAdFactory.createBannerAd(
                context,
                location,
                bannerSize,
                adListener,
                mediation
            )?.apply {
                addOnAttachStateChangeListener(adListener)
                adListener.setBannerAd(this)
            }
            // Loading starts only if the factory produced a banner. On success the Banner view
            // itself goes to the host, and load failures are forwarded unchanged.
            bannerAd?.let {
                chartboostAdLoader.loadAd(
                    bannerAd = it,
                    onLoaded = { adapterListener.onAdLoaded(it) },
                    onLoadFailed = adapterListener::onAdFailedToLoad
                )
            }
        } catch (error: Throwable) {
            // Any throwable after parsing, including one from init or banner creation, is reported
            // as an internal error with its message.
            val adapterError = errorFactory.createInternalError(error.message)
            adapterListener.onAdFailedToLoad(adapterError)
        }
    }

    override fun onInvalidate() {
        // Detaching and dropping the reference is the whole teardown, because this class holds no
        // host listener.
        bannerAd?.detach()
        bannerAd = null
    }
}
