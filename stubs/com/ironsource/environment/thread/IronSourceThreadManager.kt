// Stand-in for the ironSource SDK's thread manager, whose shared instance is only read.
package com.ironsource.environment.thread

class IronSourceThreadManager { companion object { @JvmField val INSTANCE = IronSourceThreadManager() } }
