// Stand-in for the Unity Ads SDK's show operation state.
package com.unity3d.services.ads.operation.show

import stubs.StubCalls.rec

class ShowOperationState { companion object { fun b(t: ShowOperationState, s: String) = rec("ShowOperationState.b", t, s) } }
