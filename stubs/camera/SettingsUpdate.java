/* Stand-in for CameraX's SessionConfig.Builder (renamed), a type only. */
package camera;

public class SettingsUpdate {
}
