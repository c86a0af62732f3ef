// Stand-in for the ironSource SDK's error builder.
package com.ironsource.mediationsdk.utils

import com.ironsource.mediationsdk.logger.IronSourceError

object ErrorBuilder {
    fun buildInitFailedError(message: String, adUnit: String) = IronSourceError(1, "$adUnit: $message")
}
