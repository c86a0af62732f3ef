// Stand-in for Chartboost's data use consent base type.
package com.chartboost.sdk.privacy.model;

public abstract class DataUseConsent {
}
