// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.extension.selfshopping.cradle;

/**
 * The cradle the device is docked in, if any.
 */
public class CradleManager {
    private static Cradle cradle;

    public static Cradle getCradle() {
        return cradle;
    }

    /** Docks the device in a cradle (null: undocked). */
    public static void dock(Cradle dockedCradle) {
        cradle = dockedCradle;
    }
}
