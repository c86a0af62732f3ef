// Passes the known consent flags to Chartboost as GDPR and COPPA consents.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.COPPA
import com.chartboost.sdk.privacy.model.GDPR

internal class ChartboostPrivacyPolicyConfigurator {

    fun configureUserPrivacyPolicy(context: Context, parser: ChartboostMediationDataParser) {
        // When consent is unknown (null), no GDPR consent is added.
        parser.parseUserConsent()?.let {
            // True maps to behavioral consent, and false to non-behavioral.
            val consent = if (it) GDPR.GDPR_CONSENT.BEHAVIORAL else GDPR.GDPR_CONSENT.NON_BEHAVIORAL
            Chartboost.addDataUseConsent(context, GDPR(consent))
        }
        // The age flag goes to COPPA unchanged, and a null flag adds no COPPA consent.
        parser.parseAgeRestrictedUser()?.let { Chartboost.addDataUseConsent(context, COPPA(it)) }
    }
}
