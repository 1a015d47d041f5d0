/*
 * Click handling for MetalDetector22's menu buttons, with one instance per button and the action
 * picked by the constructor's mode. Each branch reads the activity's fields when the click
 * happens. So drawerLayout, and for mode 2 also leftDrawer, must be assigned before those buttons
 * can be used.
 */
package keum.daniel25.metaldetector;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import util.AppUtils;

/**
 * Menu clicks for MetalDetector22. Mode 0 shares the app, 1 and 2 act on the drawer, 3 finishes
 * the activity, and any other value passes the activity with true to AppUtils.setupSystemUi.
 */
public final class MenuClickListener22 implements View.OnClickListener {
    public final int mode;
    public final MetalDetector22 detector;

    public MenuClickListener22(MetalDetector22 metalDetect, int i) {
        this.mode = i;
        this.detector = metalDetect;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MetalDetector22 sharingDetector = this.detector;
                Intrinsics.checkNotNullParameter(sharingDetector, "this$0");
                // The share text joins the app name, a store listing address and the running
                // package name, so it tracks the installed package rather than a fixed identifier.
                String shareText = sharingDetector.getString(R.string.app_name)
                        + ": https://play.google.com/store/apps/details?id=" + sharingDetector.getPackageName();
                // The text/plain SEND intent goes through a chooser, so the user picks the
                // receiving app on every share, with share_message_for_app as its title.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                sharingDetector.startActivity(Intent.createChooser(intent,
                        sharingDetector.getString(R.string.share_message_for_app)));
                return;
            case 1:
                MetalDetector22 metalDetector22 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector22, "this$0");
                DrawerLayout drawerLayout3 = metalDetector22.drawerLayout;
                if (drawerLayout3 != null) {
                    // closeDrawers closes all open drawers of the layout, not just the left one.
                    drawerLayout3.closeDrawers();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            case 2:
                MetalDetector22 metalDetector222 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector222, "this$0");
                DrawerLayout drawerLayout4 = metalDetector222.drawerLayout;
                // Both views must be set. A missing one raises Kotlin's uninitialized-property
                // exception, and for the drawer view that exception names leftRL, not leftDrawer.
                if (drawerLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                LinearLayout linearLayout = metalDetector222.leftDrawer;
                if (linearLayout != null) {
                    // openDrawer is given the drawer view itself, so leftDrawer must be a sliding
                    // drawer within drawerLayout, or DrawerLayout throws IllegalArgumentException.
                    drawerLayout4.openDrawer(linearLayout);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("leftRL");
                    throw null;
                }
            case 3:
                MetalDetector22 metalDetector223 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector223, "this$0");
                metalDetector223.finish();
                return;
            // Any mode below 0 or above 3 reaches this branch.
            default:
                MetalDetector22 metalDetector224 = this.detector;
                Intrinsics.checkNotNullParameter(metalDetector224, "this$0");
                AppUtils.setupSystemUi(metalDetector224, true);
                return;
        }
    }
}
