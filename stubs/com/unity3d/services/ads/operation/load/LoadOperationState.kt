// Stand-in for the Unity Ads SDK's load operation state.
package com.unity3d.services.ads.operation.load

import stubs.StubCalls.rec

class LoadOperationState { companion object { fun a(t: LoadOperationState) = rec("LoadOperationState.a", t) } }
