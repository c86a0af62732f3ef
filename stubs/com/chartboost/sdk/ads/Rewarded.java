// Stand-in for the Chartboost SDK's rewarded ad.
package com.chartboost.sdk.ads;

public class Rewarded {
}
