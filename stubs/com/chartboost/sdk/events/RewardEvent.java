// Stand-in for Chartboost's reward event.
package com.chartboost.sdk.events;

public final class RewardEvent {
}
