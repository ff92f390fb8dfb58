// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.device.input;

public class KeyCodeEntry {
    private final int keyCode;

    public KeyCodeEntry(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
