// Stand-in for Chartboost's COPPA consent.
package com.chartboost.sdk.privacy.model;

public final class COPPA extends DataUseConsent {
    public COPPA(boolean isChildDirected) {
    }
}
