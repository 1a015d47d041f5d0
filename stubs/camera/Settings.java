/* Stand-in for CameraX's Config (renamed), a type only. */
package camera;

public interface Settings {
}
