// Stand-in for the Chartboost SDK's banner ad.
package com.chartboost.sdk.ads;

public class Banner {
}
