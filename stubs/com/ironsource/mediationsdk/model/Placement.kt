// Stand-in for the ironSource SDK's placement, built from a native configuration.
package com.ironsource.mediationsdk.model

import com.ironsource.mediationsdk.NativeConfig

class Placement(val config: NativeConfig?)
