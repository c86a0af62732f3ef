// Passes the consent and age flags found in the extras on to the AppLovin privacy settings.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings

internal class AppLovinPrivacySettingsConfigurator {

    fun configurePrivacySettings(context: Context, mediationDataParser: AppLovinBaseMediationDataParser) {
        mediationDataParser.parseUserConsent()?.let { AppLovinPrivacySettings.setHasUserConsent(it, context) }
        mediationDataParser.parseAgeRestrictedUser()?.let { AppLovinPrivacySettings.setIsAgeRestrictedUser(it, context) }
    }
}
