// Stand-in for the ironSource SDK's logger.
package com.ironsource.mediationsdk.logger;

import stubs.StubCalls;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        StubCalls.rec("IronLog.verbose", this, message);
    }
}
