package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.yn;

/** Stand-in for the ads SDK's settings binder: keeps what it is given, in this process. */
public final class SettingManagerBinder {
    public InitCallback initCallback;
    public yn adapterCreator;
    public RequestConfigParcel requestConfig;

    public void registerInitCallback(InitCallback callback) throws RemoteException {
        initCallback = callback;
    }

    public void registerAdapterCreator(yn creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void applyRequestConfig(RequestConfigParcel config) throws RemoteException {
        requestConfig = config;
    }
}
