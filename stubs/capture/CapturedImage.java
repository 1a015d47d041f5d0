/* Stand-in for CameraX's ImageProxy (renamed): an image with its info. */
package capture;

public interface CapturedImage {
    ImageDetails getInfo();
}
