// Makes the Google parser for a load's extras.
package com.yandex.mobile.ads.mediation.base

class GoogleMediationDataParserFactory {
    fun create(localExtras: Map<String, Any>, serverExtras: Map<String, String>) =
        GoogleMediationDataParser(localExtras, serverExtras)
}
