/* Stand-in for CameraX's CameraControlInternal (renamed): sensor rect, flash mode and interop config. */
package camera;

import android.graphics.Rect;

public interface ControlHandle {
    Rect getBounds();

    void onReset();

    Settings getProvider();

    void onSurfaceChanged(Settings settings);

    void onStateChanged(int state);

    void onChangeListener(SettingsUpdate update);

    int getCount();
}
