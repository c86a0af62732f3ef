// Creates Chartboost rewarded ads.
package com.yandex.mobile.ads.mediation.rewarded

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Rewarded

internal class ChartboostRewardedAdFactory {

    /**
     * Declared nullable, but the constructor call here always returns a Rewarded.
     */
    fun createRewardedAd(location: String, listener: ChartboostRewardedListener, mediation: Mediation): Rewarded? =
        Rewarded(location, listener, mediation)
}
