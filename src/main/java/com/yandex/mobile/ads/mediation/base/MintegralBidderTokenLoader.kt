// Gives the host the Mintegral SDK's bidder token.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.mbbid.out.BidManager
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

internal class MintegralBidderTokenLoader {
    fun loadBidderToken(context: Context, listener: MediatedBidderTokenLoadListener) {
        // The token is read synchronously, so the listener is answered before this method returns.
        val token: String? = BidManager.getBuyerUid(context)
        // A null token and an empty token both count as a failure.
        if (token.isNullOrEmpty()) {
            listener.onBidderTokenFailedToLoad("Mintegral SDK gave no bidder token")
        } else {
            listener.onBidderTokenLoaded(token)
        }
    }
}
