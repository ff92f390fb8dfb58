// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.extension.selfshopping.cradle;

public enum CradleType {
    JOYA_TOUCH_CRADLE, UNKNOWN
}
