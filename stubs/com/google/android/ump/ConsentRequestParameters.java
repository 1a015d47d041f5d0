/* Stand-in for UMP's ConsentRequestParameters: the default parameters. */
package com.google.android.ump;

public final class ConsentRequestParameters {
    /** Stand-in for ConsentRequestParameters.Builder. */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
