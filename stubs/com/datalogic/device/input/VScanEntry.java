// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.device.input;

/**
 * A physical key of the device, by its V-scan code.
 */
public class VScanEntry {
    private final int vScanCode;

    public VScanEntry(int vScanCode) {
        this.vScanCode = vScanCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VScanEntry && ((VScanEntry) o).vScanCode == vScanCode;
    }

    @Override
    public int hashCode() {
        return vScanCode;
    }
}
