// Stand-in for the Chartboost SDK's banner callback.
package com.chartboost.sdk.callbacks;

public interface BannerCallback {
}
