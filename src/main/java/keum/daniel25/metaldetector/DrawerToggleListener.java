/*
 * Click listener that passes the drawer and the clicked view to the static onMenuClick of
 * CompassDetector when kind is 0, and of VisualDetector otherwise.
 */
package keum.daniel25.metaldetector;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleListener implements View.OnClickListener {
   public final int kind;
   public final DrawerLayout drawer;

   public DrawerToggleListener(DrawerLayout drawer, int kind) {
      this.kind = kind;
      this.drawer = drawer;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            CompassDetector.onMenuClick(drawer, v);
            break;
         default:
            VisualDetector.onMenuClick(drawer, v);
      }

   }
}
