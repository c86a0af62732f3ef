/*
 * Reads the Vungle SDK version out of the header user agent string returned by VungleApiClient.
 */
package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.VungleApiClient

internal class VungleVersionProvider {

    private companion object {

        private const val WRAPPER_DELIMITER = ";"

        private const val PRODUCT_NAME_DELIMITER = "/"

        private const val DEFAULT_VALUE = "null"
    }

    /**
     * Get Vungle SDK version.
     *
     * @return current Vungle version.
     */
    fun getVersion(): String {
        // Takes the first segment before ';', then the part after the first '/' in it, so
        // 'Name/1.2.3;wrapper' yields '1.2.3'. Any exception, a missing segment or a blank result
        // falls back to the string 'null'.
        val version = runCatching {
            VungleApiClient.getHeaderUa()
                .split(WRAPPER_DELIMITER)
                .firstOrNull()
                ?.split(PRODUCT_NAME_DELIMITER)
                ?.getOrNull(1)
        }.getOrNull()

        return version?.takeIf { it.isNotBlank() } ?: DEFAULT_VALUE
    }
}
