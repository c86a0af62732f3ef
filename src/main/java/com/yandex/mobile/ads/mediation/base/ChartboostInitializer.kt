// Applies the privacy settings and starts Chartboost once; the start completes asynchronously.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.chartboost.sdk.Chartboost

internal class ChartboostInitializer(private val privacyPolicyConfigurator: ChartboostPrivacyPolicyConfigurator) {

    fun init(
        context: Context,
        chartboostAppId: String,
        chartboostAppSignature: String,
        mediationDataParser: ChartboostMediationDataParser
    ) {
        // Consents are applied before the start check, so every call updates them, even when the
        // SDK has already started.
        privacyPolicyConfigurator.configureUserPrivacyPolicy(context, mediationDataParser)
        if (!Chartboost.isSdkStarted()) {
            // The start result is only logged: init returns before it arrives and tells its caller
            // nothing about success or failure.
            Chartboost.startWithAppId(context, chartboostAppId, chartboostAppSignature) { error ->
                ChartboostPublicLogger.logD(error?.let { "SDK start failed - $it" } ?: "SDK started")
            }
        }
    }
}
