// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode.configuration;

import com.datalogic.decode.BarcodeManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * A group of settings (its public Property fields), stored in the device's one scanner engine
 * under "Group.field".
 */
public abstract class PropertyGroup {
    private static final Map<String, Object> settings = new HashMap<>();

    @SuppressWarnings("unchecked")
    private Property<Object> property(Field field) {
        try {
            return (Property<Object>) field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Both arguments are ignored: values go into one static map, while the device SDK applies them
     * through the given manager.
     */
    public void store(BarcodeManager barcodeManager, boolean permanent) {
        for (Field field : getClass().getFields()) {
            Property<Object> property = property(field);
            if (property.changed) {
                settings.put(getClass().getSimpleName() + "." + field.getName(), property.value);
            }
        }
    }

    /**
     * A field never stored loads as null here, where the device SDK reads the engine's current
     * value.
     */
    public void load(BarcodeManager barcodeManager) {
        for (Field field : getClass().getFields()) {
            Property<Object> property = property(field);
            property.value = settings.get(getClass().getSimpleName() + "." + field.getName());
            property.changed = false;
        }
    }
}
