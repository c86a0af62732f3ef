// Sets up an InMobi banner (no auto refresh, size, listener) and loads it, by bid when there is one.
package com.yandex.mobile.ads.mediation.banner

import com.inmobi.ads.InMobiBanner

class InMobiBannerLoader {

    fun loadInMobiBanner(banner: InMobiBanner, listener: InMobiBannerListener, params: BannerRequestParams) {
        banner.setEnableAutoRefresh(false)
        banner.setBannerSize(params.width, params.height)
        banner.setListener(listener)
        val bid = params.bidResponse
        if (bid != null) banner.load(bid.toByteArray()) else banner.load()
    }
}
