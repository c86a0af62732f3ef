// Stand-in for Chartboost's show event.
package com.chartboost.sdk.events;

public final class ShowEvent {
}
