// Stand-in for the Google Mobile Ads SDK's entry point (its version only).
package com.google.android.gms.ads;

public final class MobileAds {
    private MobileAds() {}
    public static VersionInfo getVersion() { return new VersionInfo(23, 6, 0); }
}
