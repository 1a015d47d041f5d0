package adsclient;

/** Stand-in for the ads SDK's init callback: reports completion to its settings manager. */
public final class InitCallback {
    public final AdsSettingManager manager;

    public InitCallback(AdsSettingManager manager) {
        this.manager = manager;
    }
}
