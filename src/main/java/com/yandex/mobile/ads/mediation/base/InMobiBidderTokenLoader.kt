// Initializes the InMobi SDK with the account from the extras and asks it for a bidder token,
// for a banner size when one is given.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.inmobi.sdk.InMobiSdk
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

class InMobiBidderTokenLoader(
    private val initializer: InMobiInitializer,
    private val dataParser: InMobiMediationDataParser,
) {

    /**
     * Without a size, the token is requested with no extras at all.
     */
    fun loadBidderToken(
        context: Context,
        networkExtras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        size: MediatedBannerSize? = null,
    ) {
        // Only the account id is needed here, so empty local extras are passed. A missing account
        // id fails at once, before any SDK init.
        val accountId = dataParser.parseRequestParams(emptyMap(), networkExtras).accountId
            ?: return listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        // The token is fetched in the success callback, so it is only asked for after init. A size
        // of 320x50 is sent as {"width":"320","height":"50"}. A null or empty token is reported as
        // a failure. A failure with a null message is reported as the text "null". No consent is
        // passed.
        initializer.initialize(
            context = context,
            accountId = accountId,
            consent = null,
            onSuccess = {
                val extras = size?.let { mapOf("width" to "${it.width}", "height" to "${it.height}") }
                val token = InMobiSdk.getToken(extras, null)
                if (token.isNullOrEmpty()) listener.onBidderTokenFailedToLoad("No bidder token")
                else listener.onBidderTokenLoaded(token)
            },
            onFailure = { listener.onBidderTokenFailedToLoad(it.message.toString()) },
        )
    }
}
