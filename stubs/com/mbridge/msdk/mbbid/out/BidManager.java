// Stand-in for the Mintegral SDK's bidding token source.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public final class BidManager {
    public static String getBuyerUid(Context context) {
        return "mintegral-token-" + context.getPackageName();
    }
}
