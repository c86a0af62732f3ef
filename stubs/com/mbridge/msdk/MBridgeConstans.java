// Stand-in for the Mintegral SDK's constants (consent switch values).
package com.mbridge.msdk;

public final class MBridgeConstans {
    public static final int IS_SWITCH_OFF = 0;
    public static final int IS_SWITCH_ON = 1;
}
