// Reads the ironSource identifiers from the server extras and the banner size from either extras.
package com.yandex.mobile.ads.mediation.base

internal class IronSourceMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    fun parseIronSourceIdentifier(): IronSourceIdentifier? {
        val appKey = serverExtras[APP_KEY]
        val instanceId = serverExtras[INSTANCE_ID]
        // Both values must be non-blank. IronSourceIdentifier allows a null instance id, but this
        // parser never builds one.
        return if (appKey.isNullOrBlank() || instanceId.isNullOrBlank()) null
        else IronSourceIdentifier(appKey, instanceId)
    }

    /**
     * The server width is parsed from a string: "320" gives 320, and a missing or non-numeric
     * value gives null.
     */
    fun parseServerAdWidth() = serverExtras[WIDTH]?.toIntOrNull()

    fun parseServerAdHeight() = serverExtras[HEIGHT]?.toIntOrNull()

    /**
     * The local width must already be an Int, and any other type gives null.
     */
    fun parseLocalAdWidth() = localExtras[WIDTH] as? Int

    fun parseLocalAdHeight() = localExtras[HEIGHT] as? Int

    private companion object {
        const val APP_KEY = "app_key"
        const val INSTANCE_ID = "instance_id"
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }
}
