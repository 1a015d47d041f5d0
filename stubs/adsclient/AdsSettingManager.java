/*
 * Stand-in for the ads SDK's internal settings manager that GlobalVal's inlined start-up drives:
 * one per process, with its locks, state flags, queued listeners and a local binder (no service).
 */
package adsclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.RequestConfiguration;
import startup.InitListener;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public final Object stateLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<Object> listeners = new ArrayList<>();
    public Object binder;
    public final Object requestConfig = new RequestConfiguration();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public void connect(Context context) {
        if (binder == null) {
            binder = new SettingManagerBinder();
        }
    }

    public void startInitialization(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        refreshStatus();
    }

    /** Tells every queued listener that initialization is complete. */
    public void refreshStatus() {
        List<Object> done;
        synchronized (lock) {
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : done) {
            ((InitListener) listener).onInitializationComplete();
        }
    }
}
