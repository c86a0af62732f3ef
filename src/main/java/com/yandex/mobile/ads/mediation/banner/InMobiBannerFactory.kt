// Creates the InMobi banner view for a placement.
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.inmobi.ads.InMobiBanner

class InMobiBannerFactory {

    fun create(context: Context, placementId: Long) = InMobiBanner(context, placementId)
}
