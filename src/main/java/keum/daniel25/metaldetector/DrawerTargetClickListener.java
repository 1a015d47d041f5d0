/*
 * Click listener that forwards the activity, its drawer and the clicked view to onDrawerItemClick.
 * Kind 0 casts target to CompassDetector and any other value casts it to VisualDetector.
 */
package keum.daniel25.metaldetector;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

public final class DrawerTargetClickListener implements View.OnClickListener {
   public final int kind;
   public final AppCompatActivity target;
   public final DrawerLayout drawer;

   public DrawerTargetClickListener(AppCompatActivity target, DrawerLayout drawer, int kind) {
      this.kind = kind;
      this.target = target;
      this.drawer = drawer;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            // If target is of the other class, the cast throws ClassCastException at click time.
            CompassDetector.onDrawerItemClick(((CompassDetector)target), drawer, v);
            break;
         default:
            VisualDetector.onDrawerItemClick(((VisualDetector)target), drawer, v);
      }

   }
}
