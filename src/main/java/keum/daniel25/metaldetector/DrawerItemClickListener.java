/*
 * Item click handler for the drawer list of MetalDetector11 (mode 0) or MetalDetector22 (any other
 * mode). It fetches the clicked DetectorItem by position. Only when that item's subtitle equals
 * "Usage" does it close the owner's drawer; clicks on any other item do nothing. The owner must be
 * the activity type that matches the mode, or the cast throws ClassCastException.
 */
package keum.daniel25.metaldetector;

import android.view.View;
import android.widget.AdapterView;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;
import app.detector.DetectorItem;

import java.util.ArrayList;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final ArrayList itemList;
    public final AppCompatActivity owner;

    /**
     * Unlike the other listeners here, the list and owner come first and the mode comes last.
     */
    public DrawerItemClickListener(ArrayList arrayList, AppCompatActivity baseActivity, int i) {
        this.mode = i;
        this.itemList = arrayList;
        this.owner = baseActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int i = this.mode;
        ArrayList arrayList = this.itemList;
        AppCompatActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(arrayList, "$itemArrayList");
                MetalDetector11 metalDetector11 = (MetalDetector11) baseActivity;
                Intrinsics.checkNotNullParameter(metalDetector11, "this$0");
                // areEqual tolerates a null subtitle and treats it as no match. A position outside
                // the list throws IndexOutOfBoundsException from get.
                if (Intrinsics.areEqual("Usage", ((DetectorItem) arrayList.get(position)).subtitle)) {
                    DrawerLayout drawerLayout = metalDetector11.drawerLayout;
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawers();
                        return;
                    } else {
                        // A drawerLayout that was never assigned raises Kotlin's
                        // uninitialized-property exception rather than a NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                } else {
                    return;
                }
            // Every mode other than 0 is handled as MetalDetector22, with the same Usage check.
            default:
                Intrinsics.checkNotNullParameter(arrayList, "$itemArrayList");
                MetalDetector22 metalDetector22 = (MetalDetector22) baseActivity;
                Intrinsics.checkNotNullParameter(metalDetector22, "this$0");
                if (Intrinsics.areEqual("Usage", ((DetectorItem) arrayList.get(position)).subtitle)) {
                    DrawerLayout drawerLayout2 = metalDetector22.drawerLayout;
                    if (drawerLayout2 != null) {
                        drawerLayout2.closeDrawers();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
