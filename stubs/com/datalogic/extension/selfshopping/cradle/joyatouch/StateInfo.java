// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.extension.selfshopping.cradle.joyatouch;

public class StateInfo {
    int slotIndex;
    String applVersion;
    String btldrVersion;

    public int getSlotIndex() {
        return slotIndex;
    }

    public String getApplVersion() {
        return applVersion;
    }

    public String getBtldrVersion() {
        return btldrVersion;
    }
}
