/* Stand-in for CameraX's image-capture Packet (renamed): data with its geometry. */
package packets;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class Packet {
    public Object data;
    public int rotationDegrees;
    public Matrix transform;
    public Size size;
    public Rect cropRect;
}
