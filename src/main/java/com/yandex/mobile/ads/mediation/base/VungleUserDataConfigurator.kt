// Passes the user's consent, when the request gives one, to the Vungle SDK.
package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.Vungle

internal class VungleUserDataConfigurator {

    fun configureUserData(mediationDataParser: VungleMediationDataParser) {
        val consent = mediationDataParser.parseUserConsent() ?: return
        Vungle.updateConsentStatus(
            if (consent) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT,
            CONSENT_MESSAGE_VERSION
        )
    }

    private companion object {
        const val CONSENT_MESSAGE_VERSION = "1.0.0"
    }
}
