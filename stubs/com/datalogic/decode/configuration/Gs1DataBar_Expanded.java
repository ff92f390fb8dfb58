// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class Gs1DataBar_Expanded extends PropertyGroup {
    public Gs1DataBar_Expanded(BarcodeManager barcodeManager) {
    }
}
