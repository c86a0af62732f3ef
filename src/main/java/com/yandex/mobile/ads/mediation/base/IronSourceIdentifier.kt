// The ironSource app key and the demand-only instance id of one ad request.
package com.yandex.mobile.ads.mediation.base

internal class IronSourceIdentifier(val appKey: String, val instanceId: String?)
