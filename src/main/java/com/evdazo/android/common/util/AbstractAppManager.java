/*
 * Supplies the component of the app's device admin receiver through one shared anonymous
 * implementation, reached with getManager.
 */
package com.evdazo.android.common.util;

import android.content.ComponentName;
import android.content.Context;

import com.evdazo.android.mcllauncher.AdminReceiver;

/**
 * Gives the app's own components to the code that manages the device.
 */
public abstract class AbstractAppManager {

    /**
     * The only implementation: it builds the AdminReceiver component for whatever context is
     * passed in, so it keeps no state.
     */
    private static final AbstractAppManager manager = new AbstractAppManager() {
        @Override
        public ComponentName getDeviceAdminReceiver(Context context) {
            return new ComponentName(context, AdminReceiver.class);
        }
    };

    public static AbstractAppManager getManager() {
        return manager;
    }

    public abstract ComponentName getDeviceAdminReceiver(Context context);
}
