// The Google networks that the adapters serve, with the name each reports in its adapter info.
package com.yandex.mobile.ads.mediation.base

enum class GoogleMediationNetwork(val networkName: String) {
    ADMOB("AdMob"),
    ADMANAGER("AdManager"),
}
