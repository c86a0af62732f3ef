// Picks the ad location: the given one, or Chartboost's default.
package com.yandex.mobile.ads.mediation.base

internal class ChartboostLocationProvider {

    fun getLocation(identifiers: ChartboostIdentifiers): String =
        identifiers.location?.takeIf { it.isNotBlank() } ?: DEFAULT_LOCATION

    private companion object {
        const val DEFAULT_LOCATION = "Default"
    }
}
