// Picks the largest standard AppLovin banner size that fits the requested width and height; the
// server pair is used when both its values are present, the local pair otherwise.
package com.yandex.mobile.ads.mediation.banner.size

import com.applovin.sdk.AppLovinAdSize
import com.yandex.mobile.ads.mediation.base.AppLovinBaseMediationDataParser

internal class AppLovinAdSizeConfigurator {

    fun calculateAdSize(mediationDataParser: AppLovinBaseMediationDataParser): AppLovinAdSize? {
        val serverWidth = mediationDataParser.parseServerAdWidth()
        val serverHeight = mediationDataParser.parseServerAdHeight()
        return if (serverWidth != null && serverHeight != null) {
            calculateAdSize(serverWidth, serverHeight)
        } else {
            calculateAdSize(mediationDataParser.parseLocalAdWidth(), mediationDataParser.parseLocalAdHeight())
        }
    }

    fun calculateAdSize(width: Int?, height: Int?): AppLovinAdSize? {
        if (width == null || height == null) return null
        return listOf(AppLovinAdSize.BANNER, AppLovinAdSize.LEADER, AppLovinAdSize.MREC)
            .filter { it.width <= width && it.height <= height }
            .maxByOrNull { it.width * it.height }
    }
}
