// The Mintegral ids of one ad request.
package com.yandex.mobile.ads.mediation.base

internal class MintegralIdentifiers(
    val appId: String,
    val appKey: String,
    val placementId: String,
    val adUnitId: String,
)
