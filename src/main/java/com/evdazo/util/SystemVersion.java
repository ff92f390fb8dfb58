/*
 * Parses the device SDK version string once, when the class loads, into a major and minor number,
 * and compares later requested revisions against them.
 */
package com.evdazo.util;

import com.datalogic.device.info.SYSTEM;

/**
 *  Version checks against the Datalogic device SDK version.
 */
public class SystemVersion
{
    private static int SDK_DEVICE_VERSION_MAJOR;
    private static int SDK_DEVICE_VERSION_MINOR;

    static {
        String[] versions = SYSTEM.DEVICE_SDK_VERSION.split( "\\." );
        // Only a two-part string such as 1.10 is parsed. Any other shape stores -1 for both parts,
        // which makes every check false.
        if( versions.length == 2 ) {
            SDK_DEVICE_VERSION_MAJOR = Integer.parseInt( versions[ 0 ] );
            SDK_DEVICE_VERSION_MINOR = Integer.parseInt( versions[ 1 ] );
        } else {
            SDK_DEVICE_VERSION_MAJOR = -1;
            SDK_DEVICE_VERSION_MINOR = -1;
        }
    }

    public static boolean isDeviceSdkAboveOrEqualRevision( int majorVersion, int minorVersion )
    {
        // The parts are compared as numbers, so 1.10 counts as above 1.9, and 2.0 passes a check
        // for (1, 10).
        return SDK_DEVICE_VERSION_MAJOR != -1 && SDK_DEVICE_VERSION_MINOR != -1 && (
                SDK_DEVICE_VERSION_MAJOR > majorVersion || (
                        SDK_DEVICE_VERSION_MAJOR == majorVersion && SDK_DEVICE_VERSION_MINOR >=
                                minorVersion ) );
    }
}
