// Stand-in for the Mintegral SDK's version constant.
package com.mbridge.msdk.out;

public final class MBConfiguration {
    public static final String SDK_VERSION = "1.0.0";
}
