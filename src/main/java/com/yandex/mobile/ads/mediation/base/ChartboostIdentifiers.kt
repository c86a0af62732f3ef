// The Chartboost ids read from the server extras.
package com.yandex.mobile.ads.mediation.base

internal data class ChartboostIdentifiers(val appId: String, val appSignature: String, val location: String?)
