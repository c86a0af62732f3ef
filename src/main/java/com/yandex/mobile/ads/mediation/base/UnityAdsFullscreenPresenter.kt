// Shows a loaded Unity Ads placement, reporting to its show listener; a shown placement is no longer ready.
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

internal class UnityAdsFullscreenPresenter(
    private val placementId: String,
    private val showListener: IUnityAdsShowListener,
    private val controller: UnityAdsController = UnityAdsController.getInstance(UnityAdsErrorFactory()),
) {
    fun present(activity: Activity) {
        controller.onAdShown(placementId)
        UnityAds.show(activity, placementId, showListener)
    }
}
