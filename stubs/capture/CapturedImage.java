package capture;

/** Stand-in for CameraX's ImageProxy (renamed): an image with its info. */
public interface CapturedImage {
    ImageDetails getInfo();
}
