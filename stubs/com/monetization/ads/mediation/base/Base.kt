// Stand-in for the mediation host's base API: adapter info, request errors and bidder tokens.
package com.monetization.ads.mediation.base

import android.content.Context

class MediatedAdapterInfo(val adapterVersion: String, val networkName: String, val networkSdkVersion: String) {
    override fun toString() = "MediatedAdapterInfo($networkName, sdk $networkSdkVersion, adapter $adapterVersion)"
}

class MediatedAdRequestError(val code: Int, val description: String?) {
    override fun toString() = "MediatedAdRequestError($code, $description)"
}

interface MediatedBidderTokenLoadListener {
    fun onBidderTokenLoaded(bidderToken: String)
    fun onBidderTokenFailedToLoad(failureReason: String)
}

interface MediatedBidderTokenLoader {
    fun loadBidderToken(context: Context, extras: Map<String, String>, listener: MediatedBidderTokenLoadListener)
}
