// The Vungle app and placement ids of one ad request.
package com.yandex.mobile.ads.mediation.base

internal class VungleIdentifiers(val appId: String, val placementId: String)
