// Debug log of the Chartboost adapters.
package com.yandex.mobile.ads.mediation.base

import android.util.Log

internal object ChartboostPublicLogger {

    private const val TAG = "ChartboostAdapter"

    fun logD(message: String) {
        Log.d(TAG, message)
    }
}
