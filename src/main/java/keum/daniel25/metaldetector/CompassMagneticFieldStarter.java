/*
 * Runnable that starts the magnetic field object held by a CompassDetector when run. If the
 * detector's mMagneticField is still null at run time, the run does nothing.
 */
package keum.daniel25.metaldetector;

import kotlin.jvm.internal.Intrinsics;

public final class CompassMagneticFieldStarter implements Runnable {
    public final CompassDetector detector;

    public CompassMagneticFieldStarter(CompassDetector detector) {
        this.detector = detector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompassDetector detector = this.detector;
        if (detector.mMagneticField != null) {
            CompassDetector.MagneticField magneticField = detector.mMagneticField;
            Intrinsics.checkNotNull(magneticField);
            magneticField.start();
        }
    }
}
