// Stand-in for the Chartboost SDK's start error.
package com.chartboost.sdk.events;

public class StartError {
}
