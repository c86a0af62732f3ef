// Stand-in for the Unity Ads SDK's bidding manager.
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals
import stubs.StubCalls.rec

class BiddingBaseManager { companion object { fun c(t: BiddingBaseManager, s: BiddingSignals) = rec("BiddingBaseManager.c", t, s) } }
