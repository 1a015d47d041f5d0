/*
 * Stand-in for Play services' DynamiteModule version lookups (renamed). No module is bundled and there
 * is no Play services app to ask, so both versions are 0 (absent).
 */
package modules;

import android.content.Context;

public final class Versions {
    private Versions() {}

    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
