// Stand-in for the Chartboost SDK's start callback.
package com.chartboost.sdk.callbacks;

public interface StartCallback {
}
