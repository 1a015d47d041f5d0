/* Stand-in for AndroidX Activity's ActivityResultContracts. */
package androidx.activity.result.contract;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class ActivityResultContracts {
    private ActivityResultContracts() {}

    /** Stand-in for ActivityResultContracts.RequestPermission: true when the permission is granted. */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public Boolean getSynchronousResult(Context context, String input) {
            return ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED ? true : null;
        }

        @Override
        public String[] permissionsFor(String input) {
            return new String[] {input};
        }

        /**
         * Reads the grant codes directly, where AndroidX parses them from the result Intent; an
         * empty array gives false in both.
         */
        @Override
        public Boolean parseResult(int[] grantResults) {
            return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
