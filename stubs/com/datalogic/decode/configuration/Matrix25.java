// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class Matrix25 extends PropertyGroup {
    public final Property<LengthControlMode> lengthMode = new Property<>();

    public Matrix25(BarcodeManager barcodeManager) {
    }
}
