// Small stand-in for the bundled media player's device info, handed to listeners as it is.
package player;

public final class DeviceDetails {}
