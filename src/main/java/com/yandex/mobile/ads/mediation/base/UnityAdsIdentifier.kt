// The Unity Ads game id and placement id of one ad request.
package com.yandex.mobile.ads.mediation.base

internal class UnityAdsIdentifier(val gameId: String?, val placementId: String?)
