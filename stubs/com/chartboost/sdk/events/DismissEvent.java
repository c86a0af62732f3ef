// Stand-in for Chartboost's dismiss event.
package com.chartboost.sdk.events;

public final class DismissEvent {
}
