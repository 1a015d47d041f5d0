package adsclient;

import ads.RequestConfig;

/** Stand-in for the ads SDK's parcel form of the request configuration. */
public final class RequestConfigParcel {
    public final int primaryTag;
    public final int secondaryTag;

    public RequestConfigParcel(RequestConfig config) {
        primaryTag = config.primaryTag;
        secondaryTag = config.secondaryTag;
    }
}
