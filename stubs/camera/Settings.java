package camera;

/** Stand-in for CameraX's Config (renamed), a type only. */
public interface Settings {
}
