/*
 * Click listener that passes the drawer, the panel and the clicked view to onPanelClick:
 * CompassDetector's for kind 0 and VisualDetector's for any other kind. Both are static, so the
 * listener holds no activity.
 */
package keum.daniel25.metaldetector;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerClickListener implements View.OnClickListener {
   public final int kind;
   public final DrawerLayout drawer;
   public final LinearLayout panel;

   public DrawerClickListener(DrawerLayout drawer, LinearLayout panel, int kind) {
      this.kind = kind;
      this.drawer = drawer;
      this.panel = panel;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            CompassDetector.onPanelClick(drawer, panel, v);
            break;
         default:
            VisualDetector.onPanelClick(drawer, panel, v);
      }

   }
}
