package keum.daniel25.metaldetector;

/**
 * Tap state that DetectorTouchListener keeps up to date; handleTap runs the action when the tap
 * follows another one within its window.
 */
public final class DoubleTapDetector {
    public long lastTapTime;
    public boolean awaitingDoubleTap;
    private final Runnable onDoubleTap;

    public DoubleTapDetector(Runnable onDoubleTap) {
        this.onDoubleTap = onDoubleTap;
    }

    public void handleTap() {
        if (awaitingDoubleTap) {
            onDoubleTap.run();
        }
    }
}
