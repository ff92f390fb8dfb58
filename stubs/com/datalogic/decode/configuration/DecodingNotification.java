// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

public class DecodingNotification extends PropertyGroup {
    public final Property<Integer> goodReadAudioVolume = new Property<>();

    public DecodingNotification(BarcodeManager barcodeManager) {
    }
}
