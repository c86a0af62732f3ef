/*
 * One short caller of the library parts that no host loads, printing what each call gave.
 * Run: mvn -q test -Dtest=LibraryExample
 */
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryExample {

    @Test
    fun runnables() {
    }

    @Test
    fun adColonySize() {
        val local = mapOf<String, Any>("width" to 400, "height" to 50)
        for (server in listOf(mapOf("width" to "320", "height" to "50"), emptyMap())) {
            val size = com.yandex.mobile.ads.mediation.banner.size.AdColonyAdSizeConfigurator()
                .calculateAdSize(com.yandex.mobile.ads.mediation.base.AdColonyMediationDataParser(local, server))
            println("adColony: server $server, local $local -> ${size?.let { "AdColonyAdSize(${it.width} x ${it.height})" }}")
        }
        val sizes = listOf(300 to 250, 320 to 50, 300 to 100, 320 to 100, 200 to 50)
            .map { com.yandex.mobile.ads.mediation.banner.size.AdColonyBannerSize(it.first, it.second) }
        for (request in sizes.takeLast(2)) {
            val found = com.yandex.mobile.ads.mediation.banner.size.AdColonyBannerSizeUtils()
                .findLargestSupportedSize(request, sizes.take(3))
            println("adColony: largest of ${sizes.take(3)} inside $request -> $found")
        }
    }

    @Test
    fun commonHelpers() {
    }

    @Test
    fun serialization() {
    }
}
