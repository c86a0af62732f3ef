// Stand-in for Chartboost's impression event.
package com.chartboost.sdk.events;

public final class ImpressionEvent {
}
