// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class Interleaved25 extends PropertyGroup {
    public final Property<LengthControlMode> lengthMode = new Property<>();
    public final Property<Boolean> enableChecksum = new Property<>();
    public final Property<Boolean> sendChecksum = new Property<>();

    public Interleaved25(BarcodeManager barcodeManager) {
    }
}
