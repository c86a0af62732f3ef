// Stand-in for Chartboost's mediation description passed to each ad.
package com.chartboost.sdk;

public final class Mediation {
    public Mediation(String mediationType, String libraryVersion, String adapterVersion) {
    }
}
