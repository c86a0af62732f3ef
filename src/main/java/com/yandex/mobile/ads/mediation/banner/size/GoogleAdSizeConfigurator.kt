// Picks the banner AdSize: the server pair when both values are present, else the local pair.
package com.yandex.mobile.ads.mediation.banner.size

import com.google.android.gms.ads.AdSize
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser

class GoogleAdSizeConfigurator {

    fun calculateAdSize(mediationDataParser: GoogleMediationDataParser): AdSize? {
        val server = mediationDataParser.parseServerAdWidth() to mediationDataParser.parseServerAdHeight()
        val (width, height) = if (server.first != null && server.second != null) server
            else mediationDataParser.parseLocalAdWidth() to mediationDataParser.parseLocalAdHeight()
        return if (width != null && height != null) AdSize(width, height) else null
    }
}
