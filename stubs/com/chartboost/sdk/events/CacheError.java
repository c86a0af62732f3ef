// Stand-in for Chartboost's cache error.
package com.chartboost.sdk.events;

public final class CacheError {
}
