// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class IntentWedge extends PropertyGroup {
    public final Property<Boolean> enable = new Property<>();

    public IntentWedge(BarcodeManager barcodeManager) {
    }
}
