/*
 * Stands in for the Mobile Ads SDK's RequestConfiguration, as GlobalVal's inlined start-up reads it:
 * the child-directed and under-age tags, -1 while unspecified.
 */
package com.google.android.gms.ads;

public final class RequestConfiguration {
    private final int tagForChildDirectedTreatment = -1;
    private final int tagForUnderAgeOfConsent = -1;

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }
}
