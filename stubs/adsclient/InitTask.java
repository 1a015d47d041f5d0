package adsclient;

import android.content.Context;

/** Stand-in for the ads SDK's start-up task that runs initialization on an executor. */
public final class InitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;
    private final int kind;

    public InitTask(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
