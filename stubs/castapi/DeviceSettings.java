// Stand-in for play-services-cast (not served): the receiver's device settings.
package castapi;

public final class DeviceSettings {
}
