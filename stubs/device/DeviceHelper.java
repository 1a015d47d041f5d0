/* Stand-in for the device-utility helper of Play ads' service registry (renamed), a type only. */
package device;

public class DeviceHelper {
}
