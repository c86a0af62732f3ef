// Stand-ins for the InMobi SDK's unified-id service and its callback.
package com.inmobi.unifiedId

import stubs.StubCalls.rec

interface InMobiUnifiedIdInterface

object InMobiUnifiedIdService { fun b(i: InMobiUnifiedIdInterface) = rec("InMobiUnifiedIdService.b", i) }
