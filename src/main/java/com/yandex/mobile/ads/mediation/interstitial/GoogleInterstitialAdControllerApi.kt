// What the interstitial adapter asks of its controller.
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity

internal interface GoogleInterstitialAdControllerApi {
    fun isLoaded(): Boolean
    fun showInterstitial(activity: Activity)
    fun destroy()
}
