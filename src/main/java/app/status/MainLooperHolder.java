/*
 * Holds one shared instance, built at class load with a CompatHelper made from 3 and null. The
 * Looper argument is accepted but not stored.
 */
package app.status;

import android.os.Looper;

import graphics.CompatHelper;

public final class MainLooperHolder {
   public final CompatHelper handler;
   public static final MainLooperHolder mainInstance = new MainLooperHolder(new CompatHelper(3, null), Looper.getMainLooper());

   public MainLooperHolder(CompatHelper handler, Looper unused) {
      this.handler = handler;
   }
}
