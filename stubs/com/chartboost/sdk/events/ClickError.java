// Stand-in for Chartboost's click error.
package com.chartboost.sdk.events;

public final class ClickError {
}
