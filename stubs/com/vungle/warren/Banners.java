// Stand-in for the Vungle SDK's banner loader.
package com.vungle.warren;

public final class Banners {
    /**
     * The size goes unused in this stub, which loads by placement alone, unlike the Vungle SDK,
     * which loads a banner of that size.
     */
    public static void loadBanner(String placementId, AdConfig.AdSize adSize, LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    public static VungleBanner getBanner(String placementId, AdConfig.AdSize adSize, PlayAdCallback callback) {
        return Vungle.loaded.remove(placementId) ? new VungleBanner(Vungle.context, placementId, adSize, callback) : null;
    }
}
