/* Stand-in for the ads SDK's parcel form of the request configuration, a type only (no service reads it). */
package adsclient;

import com.google.android.gms.ads.RequestConfiguration;

public final class RequestConfigParcel {
    public RequestConfigParcel(RequestConfiguration config) {
    }
}
