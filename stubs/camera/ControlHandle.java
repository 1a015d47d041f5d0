package camera;

import android.graphics.Rect;

/** Stand-in for CameraX's CameraControlInternal (renamed): sensor rect, flash mode and interop config. */
public interface ControlHandle {
    Rect getBounds();

    void onReset();

    Settings getProvider();

    void onSurfaceChanged(Settings settings);

    void onStateChanged(int state);

    void onChangeListener(SettingsUpdate update);

    int getCount();
}
