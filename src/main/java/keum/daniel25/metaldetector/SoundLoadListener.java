/*
 * SoundPool load listener that tells one of four detector screens a sound has finished loading,
 * chosen by kind.
 */
package keum.daniel25.metaldetector;

import android.media.SoundPool;

import androidx.appcompat.app.AppCompatActivity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
   public final int kind;
   public final AppCompatActivity target;

   public SoundLoadListener(AppCompatActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onLoadComplete(SoundPool sp, int sampleId, int status) {
      switch (kind) {
         case 0:
            // Kind 0 and any value other than 1 or 2 forward every argument to that screen's
            // static onSoundLoaded. Kinds 1 and 2 only set a flag and do not read sampleId or
            // status.
            CompassDetector.onSoundLoaded(((CompassDetector)target), sp, sampleId, status);
            break;
         case 1:
            ((MetalDetector11)target).scanPlaying = true;
            break;
         case 2:
            ((MetalDetector22)target).isPlaying = true;
            break;
         default:
            VisualDetector.onSoundLoaded(((VisualDetector)target), sp, sampleId, status);
      }

   }
}
