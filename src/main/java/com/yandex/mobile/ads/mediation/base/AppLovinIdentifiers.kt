// The SDK key and zone id of an AppLovin request.
package com.yandex.mobile.ads.mediation.base

internal data class AppLovinIdentifiers(val sdkKey: String, val zoneId: String)
