// Builds the InMobi GDPR consent object from the request and applies consent and age restriction to the SDK.
package com.yandex.mobile.ads.mediation.base

import com.inmobi.sdk.InMobiSdk
import org.json.JSONObject

class InMobiPrivacyConfigurator {

    fun getConsentObject(params: InMobiRequestParams): JSONObject? =
        params.userConsent?.let { JSONObject().put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, it) }

    fun updatePrivacyPolicies(params: InMobiRequestParams, consent: JSONObject?) {
        InMobiSdk.updateGDPRConsent(consent)
        params.ageRestricted?.let { InMobiSdk.setIsAgeRestricted(it) }
    }
}
