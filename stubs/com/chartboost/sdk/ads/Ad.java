// Stand-in for Chartboost's common ad type.
package com.chartboost.sdk.ads;

public interface Ad {
    void cache();

    void show();

    boolean isCached();
}
