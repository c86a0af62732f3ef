// Initializes the InMobi SDK with an account and consent, and reports the result to one of two callbacks.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.inmobi.sdk.InMobiSdk
import org.json.JSONObject

class InMobiInitializer {

    fun initialize(
        context: Context,
        accountId: String,
        consent: JSONObject?,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        InMobiSdk.init(context, accountId, consent) { error -> if (error == null) onSuccess() else onFailure(error) }
    }
}
