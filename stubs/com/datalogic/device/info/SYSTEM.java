// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.device.info;

public class SYSTEM {
    /**
     * Fixed here; on a device this reports the installed SDK version.
     */
    public static final String DEVICE_SDK_VERSION = "1.30";
}
