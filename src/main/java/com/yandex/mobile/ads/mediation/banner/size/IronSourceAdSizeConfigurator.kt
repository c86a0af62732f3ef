// Picks the ironSource banner size: the server's width and height if both are set, else the local pair.
package com.yandex.mobile.ads.mediation.banner.size

import com.ironsource.mediationsdk.ISBannerSize
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser

class IronSourceAdSizeConfigurator {

    internal fun calculateAdSize(mediationDataParser: IronSourceMediationDataParser): ISBannerSize? =
        with(mediationDataParser) {
            val server = listOf(parseServerAdWidth(), parseServerAdHeight())
            val (width, height) = if (null in server) listOf(parseLocalAdWidth(), parseLocalAdHeight()) else server
            if (width != null && height != null) ISBannerSize(width, height) else null
        }
}
