/* Stand-in for Play services' Status under the R8 member names used: N is the status code, O the message. */
package com.google.android.gms.common.api;

public final class Status {
    public final int N;
    public final String O;

    public Status(int code, String message) {
        N = code;
        O = message;
    }
}
