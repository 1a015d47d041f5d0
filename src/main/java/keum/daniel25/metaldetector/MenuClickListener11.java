/*
 * Click handling for MetalDetector11's menu buttons, with one instance per button and the action
 * picked by the constructor's mode. Each branch reads the activity's fields at click time, not at
 * construction. So drawerLayout, and for mode 2 also leftDrawer, must be assigned before those
 * buttons can be tapped.
 */
package keum.daniel25.metaldetector;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import util.AppUtils;

/**
 * Menu clicks for MetalDetector11. Mode 0 shares the app, 1 and 2 act on the drawer, 3 finishes
 * the activity, and any other value passes the activity with true to AppUtils.setupSystemUi.
 */
public final class MenuClickListener11 implements View.OnClickListener {
    public final int mode;
    public final MetalDetector11 detector;

    public MenuClickListener11(MetalDetector11 metalDetect, int i) {
        this.mode = i;
        this.detector = metalDetect;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MetalDetector11 sharingDetector = this.detector;
                Intrinsics.checkNotNullParameter(sharingDetector, "this$0");
                // The share text joins the app name, a store listing address and the running
                // package name, so it follows whatever package the app is installed under.
                String shareText = sharingDetector.getString(R.string.app_name)
                        + ": https://play.google.com/store/apps/details?id=" + sharingDetector.getPackageName();
                // The text/plain SEND intent is wrapped in a chooser, so the user picks the
                // receiving app each time, with share_message_for_app as the chooser title.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                sharingDetector.startActivity(Intent.createChooser(intent,
                        sharingDetector.getString(R.string.share_message_for_app)));
                return;
            case 1:
                MetalDetector11 metalDetector11 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector11, "this$0");
                DrawerLayout drawerLayout3 = metalDetector11.drawerLayout;
                if (drawerLayout3 != null) {
                    // closeDrawers closes every open drawer of the layout, not only the left one.
                    drawerLayout3.closeDrawers();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            case 2:
                MetalDetector11 metalDetector112 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector112, "this$0");
                DrawerLayout drawerLayout4 = metalDetector112.drawerLayout;
                // Both views must be set. A missing one raises Kotlin's uninitialized-property
                // exception, and for the drawer view that exception names leftRL rather than the
                // field.
                if (drawerLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                LinearLayout linearLayout = metalDetector112.leftDrawer;
                if (linearLayout != null) {
                    // openDrawer takes the drawer view itself, so leftDrawer must be a sliding
                    // drawer inside drawerLayout, or DrawerLayout throws IllegalArgumentException.
                    drawerLayout4.openDrawer(linearLayout);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("leftRL");
                    throw null;
                }
            case 3:
                MetalDetector11 metalDetector113 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector113, "this$0");
                metalDetector113.finish();
                return;
            // Any mode below 0 or above 3 ends up here.
            default:
                MetalDetector11 metalDetector114 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector114, "this$0");
                AppUtils.setupSystemUi(metalDetector114, true);
                return;
        }
    }
}
