/*
 * Caches a Chartboost ad once the SDK has started and reports the result through exactly one of
 * two callbacks. It learns the result itself by polling the ad's isCached on the main looper.
 */
package com.yandex.mobile.ads.mediation.base

import android.os.Handler
import android.os.Looper
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.ads.Ad
import com.monetization.ads.mediation.base.MediatedAdRequestError

internal class ChartboostAdLoader(
    private val errorFactory: ChartboostAdapterErrorFactory,
    private val handler: Handler = Handler(Looper.getMainLooper())
) {

    fun loadAd(bannerAd: Ad, onLoaded: () -> Unit, onLoadFailed: (MediatedAdRequestError) -> Unit) {
        var cacheRequested = false
        var checks = 0
        handler.post(object : Runnable {
            override fun run() {
                try {
                    if (!cacheRequested && Chartboost.isSdkStarted()) {
                        cacheRequested = true
                        bannerAd.cache()
                    }
                } catch (e: Exception) {
                    onLoadFailed(errorFactory.createInternalError(e.message))
                    return
                }
                when {
                    cacheRequested && bannerAd.isCached -> onLoaded()
                    ++checks > MAX_CHECKS -> onLoadFailed(errorFactory.createNotCachedError())
                    else -> handler.postDelayed(this, CHECK_INTERVAL_MS)
                }
            }
        })
    }

    private companion object {
        const val CHECK_INTERVAL_MS = 200L
        const val MAX_CHECKS = 150
    }
}
