// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class MicroQR extends PropertyGroup {
    public final Property<LengthControlMode> lengthMode = new Property<>();
    public final Property<Integer> Length1 = new Property<>();
    public final Property<Integer> Length2 = new Property<>();

    public MicroQR(BarcodeManager barcodeManager) {
    }
}
