/* Stand-in for Play ads' shared main-thread handler and runner (renamed). */
package common;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final MainThreadRunner runner = new MainThreadRunner();

    private MainThread() {}
}
