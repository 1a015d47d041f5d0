/* Stand-in for the ads SDK's init callback, a type only (the stand-in binder never calls it). */
package adsclient;

public final class InitCallback {
    public InitCallback(AdsSettingManager manager) {
    }
}
