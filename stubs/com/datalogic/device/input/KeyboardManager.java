// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.device.input;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's one keyboard: which key code each V-scan code sends.
 */
public class KeyboardManager {
    private static final Map<VScanEntry, KeyCodeEntry> mappedKeyCodes = new HashMap<>();

    public Map<VScanEntry, KeyCodeEntry> getMappedKeyCodes() {
        return new HashMap<>(mappedKeyCodes);
    }

    public void mapKeyCode(VScanEntry vScanEntry, KeyCodeEntry keyCodeEntry) {
        mappedKeyCodes.put(vScanEntry, keyCodeEntry);
    }

    public void clearMapping(VScanEntry vScanEntry) {
        mappedKeyCodes.remove(vScanEntry);
    }
}
