// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class GoodRead extends PropertyGroup {
    public final Property<Boolean> greenSpotEnable = new Property<>();

    public GoodRead(BarcodeManager barcodeManager) {
    }
}
