/* Stand-in for the ads SDK's start-up task that runs initialization on an executor; both kinds do the same. */
package adsclient;

import android.content.Context;

public final class InitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public InitTask(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
