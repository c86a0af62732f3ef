// Stand-in for the ironSource SDK's utilities (its version).
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    public static String getSDKVersion() { return "8.4.0"; }
}
