// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

public enum UpcEanCompositeMode {
    NEVER_LINKED
}
