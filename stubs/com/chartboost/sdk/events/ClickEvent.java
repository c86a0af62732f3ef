// Stand-in for Chartboost's click event.
package com.chartboost.sdk.events;

public final class ClickEvent {
}
