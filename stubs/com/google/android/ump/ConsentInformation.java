/* Stand-in for UMP's ConsentInformation. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    int getConsentStatus();

    boolean isConsentFormAvailable();

    /** Stand-in for ConsentInformation.ConsentStatus. */
    @interface ConsentStatus {
        /**
         * Only REQUIRED and OBTAINED are defined; UMP also has UNKNOWN (0) and NOT_REQUIRED (1).
         */
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    /** Stand-in for ConsentInformation.OnConsentInfoUpdateSuccessListener. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Stand-in for ConsentInformation.OnConsentInfoUpdateFailureListener. */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
