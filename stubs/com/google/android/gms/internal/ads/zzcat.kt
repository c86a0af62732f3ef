// Stand-in for an obfuscated logger of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads

import stubs.StubCalls.rec

object zzcat { fun zzh(message: String?, cause: Throwable?) = rec("zzcat.zzh", message, cause) }
