// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

/**
 * One setting of the scanner. Only a value that was set is written by store().
 */
public class Property<T> {
    T value;
    boolean changed;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        changed = true;
    }
}
