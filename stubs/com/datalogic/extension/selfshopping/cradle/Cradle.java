// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.extension.selfshopping.cradle;

public class Cradle {
    private final CradleType type;

    public Cradle(CradleType type) {
        this.type = type;
    }

    public CradleType getType() {
        return type;
    }
}
