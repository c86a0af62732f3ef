// Stand-in for Chartboost's cache event.
package com.chartboost.sdk.events;

public final class CacheEvent {
}
