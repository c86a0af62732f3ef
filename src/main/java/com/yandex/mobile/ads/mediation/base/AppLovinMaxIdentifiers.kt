// The SDK key and ad unit id of an AppLovin MAX request.
package com.yandex.mobile.ads.mediation.base

internal data class AppLovinMaxIdentifiers(val sdkKey: String, val adUnitId: String)
