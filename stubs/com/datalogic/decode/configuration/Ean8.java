// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class Ean8 extends PropertyGroup {
    public final Property<Boolean> sendChecksum = new Property<>();
    public final Property<Boolean> convertToEan13 = new Property<>();

    public Ean8(BarcodeManager barcodeManager) {
    }
}
