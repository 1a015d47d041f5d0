/*
 * Stand-in for the ads SDK's settings binder, in this process: with no ads service behind it, there
 * is no one to hand the callback, adapter creator or request configuration to.
 */
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.yn;

public final class SettingManagerBinder {
    public void registerInitCallback(InitCallback callback) throws RemoteException {
    }

    public void registerAdapterCreator(yn creator) throws RemoteException {
    }

    public void applyRequestConfig(RequestConfigParcel config) throws RemoteException {
    }
}
