// Stand-in for the Chartboost SDK's interstitial ad.
package com.chartboost.sdk.ads;

public class Interstitial {
}
