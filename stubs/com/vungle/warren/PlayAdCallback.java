// Stand-in for the Vungle SDK's play callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Lacks the real callback's creativeId and onAdRewarded methods.
 */
public interface PlayAdCallback {
    void onAdStart(String placementId);

    void onAdViewed(String placementId);

    void onAdClick(String placementId);

    void onAdLeftApplication(String placementId);

    void onAdEnd(String placementId);

    void onError(String placementId, VungleException exception);
}
