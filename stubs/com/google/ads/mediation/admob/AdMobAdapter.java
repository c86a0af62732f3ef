// Stand-in for Google's AdMob adapter class, the key of the request's AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
