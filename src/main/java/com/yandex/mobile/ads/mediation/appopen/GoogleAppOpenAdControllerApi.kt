// What the app-open adapter asks of its controller.
package com.yandex.mobile.ads.mediation.appopen

import android.app.Activity

interface GoogleAppOpenAdControllerApi {
    fun isLoaded(): Boolean
    fun showAppOpenAd(activity: Activity)
    fun destroy()
}
