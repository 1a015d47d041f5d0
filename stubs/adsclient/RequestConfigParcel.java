/* Stand-in for the ads SDK's parcel form of the request configuration, a type only (no service reads it). */
package adsclient;

import ads.RequestConfig;

public final class RequestConfigParcel {
    public RequestConfigParcel(RequestConfig config) {
    }
}
