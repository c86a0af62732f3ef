// Stand-in for the Vungle SDK's API client, which builds the header user agent.
package com.vungle.warren;

public class VungleApiClient {
    public static String headerUa = "VungleDroid/6.12.1;Mediation";

    public static String getHeaderUa() {
        return headerUa;
    }
}
