// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class UpcEanExtensions extends PropertyGroup {
    public final Property<Boolean> enable2Digit = new Property<>();
    public final Property<Boolean> enable5Digit = new Property<>();
    public final Property<Boolean> require = new Property<>();

    public UpcEanExtensions(BarcodeManager barcodeManager) {
    }
}
