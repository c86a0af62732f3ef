/*
 * Adapts Chartboost's Rewarded ad to the mediation rewarded contract. loadRewardedAd parses
 * identifiers from the extras, initializes the SDK with the app id and signature, builds a
 * Rewarded ad bound to a ChartboostRewardedListener, and hands it to ChartboostAdLoader, whose
 * success and failure lambdas report back to the mediation listener. The only mutable state is
 * rewardedAd: loadRewardedAd sets it, onInvalidate clears it, and isLoaded and showRewardedAd read
 * it. As a result, showing does nothing until a load has produced an ad whose isCached is true.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.chartboost.sdk.ads.Rewarded
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.ChartboostAdLoader
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.ChartboostInitializer
import com.yandex.mobile.ads.mediation.base.ChartboostLocationProvider
import com.yandex.mobile.ads.mediation.base.ChartboostMediationDataParser
import com.yandex.mobile.ads.mediation.base.ChartboostPrivacyPolicyConfigurator
import com.yandex.mobile.ads.mediation.base.ChartboostPublicLogger
import com.yandex.mobile.ads.mediation.base.ChartboostVersionProvider

public class ChartboostRewardedAdapter :
    MediatedRewardedAdapter() {

    /**
     * One error factory is shared by the loader and by every listener this adapter creates.
     */
    private val errorFactory = ChartboostAdapterErrorFactory()

    private val chartboostVersionProvider = ChartboostVersionProvider()
    /**
     * The info provider also supplies the mediation value that is passed into each created ad.
     */
    private val chartboostAdapterInfoProvider = ChartboostAdapterInfoProvider(chartboostVersionProvider)
    private val chartboostPrivacyPolicyConfigurator = ChartboostPrivacyPolicyConfigurator()
    private val chartboostInitializer = ChartboostInitializer(chartboostPrivacyPolicyConfigurator)
    private val chartboostLocationProvider = ChartboostLocationProvider()
    private val chartboostRewardedAdFactory = ChartboostRewardedAdFactory()
    private val chartboostAdLoader = ChartboostAdLoader(errorFactory)

    /**
     * This is null before the first load and after onInvalidate, and each load replaces it.
     */
    private var rewardedAd: Rewarded? = null

    override val adapterInfo: MediatedAdapterInfo
        get() = chartboostAdapterInfoProvider.adapterInfo

    /**
     * Comparing with true turns a null ad into false instead of null.
     */
    override val isLoaded: Boolean
        get() = rewardedAd?.isCached == true

    public override fun loadRewardedAd(
        context: Context,
        adapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // The parser is used for the identifiers and is also passed to the initializer.
        val parser = ChartboostMediationDataParser(localExtras, serverExtras)
        // Any throwable from parsing, init, ad creation or starting the load becomes an internal
        // error carrying its message, so the caller gets a failure callback and the exception does
        // not escape.
        try {
            val identifiers = parser.parseChartboostIdentifiers()
            if (identifiers != null) {
                val location = chartboostLocationProvider.getLocation(identifiers)

                // Initialization runs on every load and always before the ad is created.
                chartboostInitializer.init(
                    context,
                    identifiers.appId,
                    identifiers.appSignature,
                    parser
                )

                val loadListener = ChartboostRewardedListener(
                    adapterListener,
                    errorFactory
                )

                // This overwrites any earlier ad, and the previous instance stops being referenced
                // here.
                rewardedAd = chartboostRewardedAdFactory.createRewardedAd(
                    location, loadListener,
                    chartboostAdapterInfoProvider.mediation
                )

                rewardedAd?.let {
                    chartboostAdLoader.loadAd(
                        it,
                        {
                            // The loaded event comes from the loader's success callback, not from
                            // the ad listener.
                            adapterListener.onRewardedAdLoaded()
                        },
                        { error ->
                            adapterListener.onRewardedAdFailedToLoad(error)
                        }
                    )
                }
            } else {
                // When the identifiers are null, the SDK is not initialized and no ad is created.
                adapterListener.onRewardedAdFailedToLoad(errorFactory.createInvalidParametersError("Invalid ad request parameters: identifiers is null"))
            }
        } catch (throwable: Throwable) {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createInternalError(throwable.message))
        }
    }

    public override fun onInvalidate() {
        // Dropping the reference makes isLoaded false until the next load.
        rewardedAd = null
    }

    public override fun showRewardedAd(activity: Activity) {
        // The log line prints null when no ad exists.
        ChartboostPublicLogger.logD("is ad ready - ${rewardedAd?.isCached}")
        // When the ad is not cached, nothing is shown and no callback is made.
        if (isLoaded) {
            rewardedAd?.show()
        }
    }
}
