// Stand-in for the scanner-handset platform library's ScanManager (a device): this host has no scan head.
package android.device;

/**
 * The hardware barcode scanner; decoded codes arrive as the "android.intent.ACTION_DECODE_DATA"
 * broadcast. There is no scan head here, so it does not open and decoding does not start.
 */
public class ScanManager {

    /** Opens the scan head; false when the device has none. */
    public boolean openScanner() {
        return false;
    }

    public boolean startDecode() {
        return false;
    }

    public boolean stopDecode() {
        return false;
    }
}
