// Makes the Ad Manager banner view.
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdManagerAdViewFactory {

    fun create(context: Context) = AdManagerAdView(context)
}
