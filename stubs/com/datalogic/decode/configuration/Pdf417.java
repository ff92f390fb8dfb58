// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class Pdf417 extends PropertyGroup {
    public final Property<LengthControlMode> lengthMode = new Property<>();

    public Pdf417(BarcodeManager barcodeManager) {
    }
}
