/*
 * Checks how the AdColony configurator and size utilities choose a banner size.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.yandex.mobile.ads.mediation.base.AdColonyMediationDataParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdColonyAdSizeConfiguratorTest {

    @Test
    fun picksSizeForRequest() {
        val local = mapOf<String, Any>("width" to 400, "height" to 50)
        fun size(server: Map<String, String>) = AdColonyAdSizeConfigurator()
            .calculateAdSize(AdColonyMediationDataParser(local, server))?.let { listOf(it.width, it.height) }
        // A whole server pair is used as given, ahead of the local 400x50.
        assertEquals(listOf(320, 50), size(mapOf("width" to "320", "height" to "50")))
        // With only a server width the result is null; the local size is not used instead.
        assertEquals(null, size(mapOf("width" to "320")))

        val candidates = listOf(AdColonyBannerSize(300, 250), AdColonyBannerSize(320, 50), AdColonyBannerSize(300, 100))
        val utils = AdColonyBannerSizeUtils()
        // Within 320x100, 300x250 is too tall, while 320x50 and 300x100 both fit; 300x100 is
        // returned.
        assertEquals(AdColonyBannerSize(300, 100), utils.findLargestSupportedSize(AdColonyBannerSize(320, 100), candidates))
        assertEquals(null, utils.findLargestSupportedSize(AdColonyBannerSize(200, 50), candidates))
    }
}
