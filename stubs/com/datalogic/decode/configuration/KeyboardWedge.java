// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class KeyboardWedge extends PropertyGroup {
    public final Property<Boolean> enable = new Property<>();

    public KeyboardWedge(BarcodeManager barcodeManager) {
    }
}
