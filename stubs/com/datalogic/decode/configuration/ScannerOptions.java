// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class ScannerOptions extends PropertyGroup {
    public final Property<Boolean> picklistEnable = new Property<>();
    public final Property<Boolean> illuminationEnable = new Property<>();

    public ScannerOptions(BarcodeManager barcodeManager) {
    }
}
