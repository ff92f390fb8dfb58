// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.softspot;

import android.content.Context;

/**
 * The device's one on-screen trigger. It shows only while enabled.
 */
public class SoftSpot {
    private static boolean enabled = true;
    private static boolean shown;

    public SoftSpot(Context context) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
        shown = shown && enable;
    }

    public void show() {
        shown = enabled;
    }

    public void hide() {
        shown = false;
    }

    public boolean isShown() {
        return shown;
    }
}
