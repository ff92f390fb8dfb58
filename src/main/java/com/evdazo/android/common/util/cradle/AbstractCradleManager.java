/*
 * Contract for locking, unlocking, lighting and identifying a docking cradle, with one
 * implementation per device.
 */
package com.evdazo.android.common.util.cradle;

import android.content.Context;

/**
 * Controls the cradle the device is docked in.
 */
public abstract class AbstractCradleManager {

    public abstract void lock(Context context);

    public abstract void unlock(Context context);

    public abstract boolean setLedState(Context context, CradleLedState ledState, CradleLedColor color);

    /**
     * "slot;type;appVersion;bootloaderVersion", or null without a cradle.
     */
    public abstract String getCradleInfo();
}
