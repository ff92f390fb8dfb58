// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class Code128 extends PropertyGroup {
    public final Property<Boolean> enable = new Property<>();
    public final Property<LengthControlMode> lengthMode = new Property<>();
    public final Property<Integer> Length1 = new Property<>();
    public final Property<Integer> Length2 = new Property<>();
    public final Property<Boolean> gs1_128 = new Property<>();

    public Code128(BarcodeManager barcodeManager) {
    }
}
