// Gives the Chartboost SDK version.
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.Chartboost

internal class ChartboostVersionProvider {

    fun getVersion(): String = Chartboost.getSDKVersion()
}
