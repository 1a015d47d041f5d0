/* Stand-in for Play ads' internal service registry singleton (renamed): its error reporter. */
package services;

import android.util.Log;

public final class ServiceHub {
    public static final ServiceHub instance = new ServiceHub();
    public final Errors errors = new Errors();

    public static final class Errors {
        /** No network here: a report is only logged, under the place it came from. */
        public void report(String where, Throwable error) {
            Log.w("ServiceHub", where, error);
        }
    }
}
