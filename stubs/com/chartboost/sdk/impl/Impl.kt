// Stand-ins for obfuscated internals of the Chartboost SDK.
package com.chartboost.sdk.impl

import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import stubs.StubCalls.rec

class u1_2 { fun c() = rec("u1_2.c", this) }

class w5_2 { companion object { fun a(t: w5_2) = rec("w5_2.a", t) } }

object a1_2 { fun e(c: BannerCallback, a: Banner) = rec("a1_2.e", c, a) }

object c4_2 { fun c(c: InterstitialCallback, a: Interstitial) = rec("c4_2.c", c, a) }

object j6_2 { fun c(c: RewardedCallback, a: Rewarded) = rec("j6_2.c", c, a) }

object q6_2 { fun a(c: StartCallback, e: StartError) = rec("q6_2.a", c, e) }
