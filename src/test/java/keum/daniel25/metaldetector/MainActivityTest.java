/*
 * Robolectric tests of the start screen. They cover its four labelled choices and native ad, the
 * screens the choices open, and the camera permission flow behind a bottom dialog. They also cover
 * the stored interstitial ad, which is shown and cleared on return. Finally, they cover the
 * consent check, which reads IAB TCF values from the default shared preferences to decide whether
 * the consent form is shown again. start builds and sets up the activity, then drains the main
 * looper so posted work has finished before the test asserts anything.
 */
package keum.daniel25.metaldetector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept from start so that a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted callbacks and dialog button
        // handlers, before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(MainActivity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // launches, and a null means nothing new was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startShowsFourLabelledChoicesAndTheNativeAd() {
        MainActivity activity = start();
        // Setting up the screen must also have built the application's shared ad request.
        assertTrue(((GlobalVal) activity.getApplication()).adRequest != null);
        assertEquals(Arrays.asList("Metal Detector 1", "Metal Detector 2", "Visual Detector", "Compass Detector"),
                Arrays.asList(activity.binding.metalDetector1.getText().toString(),
                        activity.binding.metalDetector2.getText().toString(),
                        activity.binding.visualDetector.getText().toString(),
                        activity.binding.compassDetector.getText().toString()));
        assertEquals("Native ad", activity.binding.templateView.getText().toString());
    }

    @Test
    public void metalDetectorChoicesOpenTheirScreens() {
        MainActivity activity = start();
        activity.binding.metalDetector1.performClick();
        assertStarted(activity, MetalDetector11.class);
        activity.binding.metalDetector2.performClick();
        assertStarted(activity, MetalDetector22.class);
    }

    @Test
    public void cameraChoiceWithCameraGrantedOpensItsScreen() {
        MainActivity activity = start();
        // The grant is made before the click, so the choice opens its screen directly with no
        // dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.binding.visualDetector.performClick();
        assertStarted(activity, VisualDetector.class);
    }

    @Test
    public void withoutCameraTheBottomDialogAsksAndTheAnswerDecides() {
        MainActivity activity = start();
        // The compass choice also needs the camera. Without the grant, the click shows a dialog at
        // the bottom of the window instead of opening a screen.
        activity.binding.compassDetector.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Accepting requests only the camera permission. Robolectric records that request as a
        // started activity with the request-permissions action, and reading it here removes it so
        // the later null checks see only new launches.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // A denial shows the not-granted toast and opens nothing.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permissions_not_granted), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same request code with a grant opens the compass screen, so the result handler
        // decides by the grant result alone.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertStarted(activity, CompassDetector.class);
    }

    @Test
    public void storedInterstitialIsShownOnReturnAndDropped() {
        MainActivity activity = start();
        GlobalVal app = (GlobalVal) activity.getApplication();
        // The loaded ad is stored on the application, where the start screen looks for it when it
        // comes back.
        InterstitialAd.load(activity, app.interstitialAdUnitId, app.adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                app.interstitialAd = ad;
            }
        });
        idle();
        // Pausing and resuming the same activity follows the return path, which shows the stored
        // ad and clears the field so the ad is not shown twice.
        controller.pause().resume();
        assertNull(app.interstitialAd);
    }

    /** Vendor 755 (Google) at its 1-based place, or an empty string. */
    private static String google(String bit) {
        // With 754 zeros in front, bit sits at index 754, which is place 755 counting from 1. An
        // empty bit stays empty, so the vendor string has no entry for that vendor at all.
        return bit.isEmpty() ? "" : "0".repeat(754) + bit;
    }

    @Test
    public void requiredFormIsShownAndTcfRulesDecideWhetherItIsShownAgain() {
        MainActivity activity = start();
        GlobalVal app = (GlobalVal) activity.getApplication();
        // The form was required at start; ConsentCallback marked it on dismissal.
        assertTrue(app.adsInitialized);
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
        String all = "1111111111";
        String liOnly = "0100001011"; // purposes 2, 7, 9, 10
        // Read together, the rows say the form is not shown again when GDPR does not apply. It is
        // also not shown again when purpose 1 and vendor 755 both have consent and each of
        // purposes 2, 7, 9 and 10 has consent or legitimate interest, where legitimate interest
        // counts only if the vendor's own legitimate-interest bit is set. Purposes 3 to 6 and 8
        // are not checked.
        Object[][] cases = {
                // gdprApplies, purpose consents, purpose LI, Google consent, Google LI, shown again
                {0, "", "", "", "", false},
                {1, all, "", "1", "", false},
                {1, "1", liOnly, "1", "1", false},
                {1, "0111111111", all, "1", "1", true},  // purpose 1 only by legitimate interest
                {1, all, all, "0", "1", true},           // no Google vendor consent
                {1, "1111110111", "", "1", "1", true},   // purpose 7 missing
                {1, "1", liOnly, "1", "0", true},        // legitimate interest without Google's
                {1, "1", "", "1", "", true},             // strings too short for purposes 2..10
        };
        for (Object[] c : cases) {
            prefs.edit().putInt("IABTCF_gdprApplies", (Integer) c[0])
                    .putString("IABTCF_PurposeConsents", (String) c[1])
                    .putString("IABTCF_PurposeLegitimateInterests", (String) c[2])
                    .putString("IABTCF_VendorConsents", google((String) c[3]))
                    .putString("IABTCF_VendorLegitimateInterests", google((String) c[4])).commit();
            // Cleared before each row, so only that row's check can set it back to true, meaning
            // the form was shown again and dismissed.
            app.adsInitialized = false;
            // A fresh listener is made for each row and handed the form the activity has already
            // loaded.
            new PermissionAdConsentListener(activity).onConsentFormLoadSuccess(activity.consentForm);
            idle();
            // The row is printed in the failure message so it is clear which case failed.
            assertEquals(Arrays.toString(c), c[5], app.adsInitialized);
        }
    }
}
