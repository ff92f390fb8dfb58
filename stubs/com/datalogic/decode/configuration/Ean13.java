// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class Ean13 extends PropertyGroup {
    public final Property<Boolean> sendChecksum = new Property<>();

    public Ean13(BarcodeManager barcodeManager) {
    }
}
