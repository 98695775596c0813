// Stand-in for the scanner-handset platform library's DeviceManager (a device): this host has no handset serial, so the build's serial is given.
package android.device;

import android.os.Build;

/**
 * The handset's platform services; only its serial number is read.
 */
public class DeviceManager {

    /** The handset serial number. */
    public String getDeviceId() {
        return Build.SERIAL;
    }
}
