// Stand-in for the Chartboost SDK's rewarded callback.
package com.chartboost.sdk.callbacks;

public interface RewardedCallback {
}
