package camera;

/** Stand-in for CameraX's SessionConfig.Builder (renamed), a type only. */
public class SettingsUpdate {
}
