// Stand-in for the Mintegral SDK's native ad content.
package com.mbridge.msdk.out;

public class Campaign {
    private final String appName;

    public Campaign(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return "Description of " + appName;
    }

    public String getAdCall() {
        return "Install";
    }
}
