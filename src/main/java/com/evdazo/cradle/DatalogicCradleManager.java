/*
 * Drives a Datalogic cradle through the vendor SDK. The cradle is fetched once, when the instance
 * is built, and every operation first checks that it is non-null and of type JOYA_TOUCH_CRADLE
 * before casting it to CradleJoyaTouch. Unsupported cradles are handled in different ways: lock
 * and unlock throw RuntimeException, setLedState returns false, and getCradleInfo returns null or
 * a reduced string. The color argument of setLedState is never read.
 */
package com.evdazo.cradle;

import android.content.Context;
import android.util.Log;

import com.datalogic.extension.selfshopping.cradle.Cradle;
import com.datalogic.extension.selfshopping.cradle.CradleManager;
import com.datalogic.extension.selfshopping.cradle.CradleType;
import com.datalogic.extension.selfshopping.cradle.joyatouch.CradleJoyaTouch;
import com.datalogic.extension.selfshopping.cradle.joyatouch.LedAction;
import com.datalogic.extension.selfshopping.cradle.joyatouch.LockAction;
import com.datalogic.extension.selfshopping.cradle.joyatouch.StateInfo;
import com.evdazo.android.common.util.cradle.AbstractCradleManager;
import com.evdazo.android.common.util.cradle.CradleLedColor;
import com.evdazo.android.common.util.cradle.CradleLedState;

/**
 * DatalogicCradleManager implements the AbstractCradleManager interface for Datalogic Joya Touch
 * devices
 */

class DatalogicCradleManager extends AbstractCradleManager {

    private static final String TAG = "DatalogicCradleManager";
    /**
     * This may be null. Every public method checks it before calling isJoyaTouchCradle.
     */
    private final Cradle cradle = CradleManager.getCradle();

    /**
     * This dereferences cradle without a check, so it may only be called after a null test.
     */
    private boolean isJoyaTouchCradle() {
        return cradle.getType() == CradleType.JOYA_TOUCH_CRADLE;
    }

    /**
     * Unlock cradle
     */
    @Override
    public void unlock(Context context) {
        if (cradle != null && isJoyaTouchCradle()) {
            CradleJoyaTouch cradleJoyaTouch = (CradleJoyaTouch) cradle;
            cradleJoyaTouch.controlLock(LockAction.UNLOCK);
        } else {
            // The unchecked exception propagates to whoever called lock or unlock through
            // CradleManagerImpl.
            throw new RuntimeException("Not supported.");
        }
    }

    /**
     * Lock cradle
     */
    @Override
    public void lock(Context context) {
        if (cradle != null && isJoyaTouchCradle()) {
            CradleJoyaTouch cradleJoyaTouch = (CradleJoyaTouch) cradle;
            cradleJoyaTouch.controlLock(LockAction.LOCK);
        } else {
            throw new RuntimeException("Not supported.");
        }
    }

    /**
     * setLedState
     */
    @Override
    public boolean setLedState(Context context, CradleLedState ledState, CradleLedColor color) {
        if (cradle != null && isJoyaTouchCradle()) {
            CradleJoyaTouch cradleJoyaTouch = (CradleJoyaTouch) cradle;
            // BLINKING and BLINKING_FAST both map to BLINK_FAST. The SDK's boolean is returned as
            // is.
            switch (ledState) {
                case OFF:
                    return cradleJoyaTouch.controlLed(LedAction.OFF);
                case ON:
                    return cradleJoyaTouch.controlLed(LedAction.ON);
                case BLINKING_SLOW:
                    return cradleJoyaTouch.controlLed(LedAction.BLINK_SLOW);
                case BLINKING_FAST:
                case BLINKING:
                    return cradleJoyaTouch.controlLed(LedAction.BLINK_FAST);
                default:
                    // This is reached only for an enum value with no mapping above. It logs at wtf
                    // level and reports failure.
                    Log.wtf(TAG, String.format("Unknown LedState %s", ledState));
                    return false;
            }
        }
        // A null or non-Joya cradle gives false without throwing, unlike lock and unlock.
        return false;
    }

    /**
     * getCradleInfo
     */
    @Override
    public String getCradleInfo() {
        if (cradle == null) {
            return null;
        }

        String cradleInfo;
        if (isJoyaTouchCradle()) {
            CradleJoyaTouch cradleJoyaTouch = (CradleJoyaTouch) cradle;
            // getCradleState fills this object. A false return means its fields are not used and
            // null is returned.
            StateInfo stateInfo = new StateInfo();
            if (cradleJoyaTouch.getCradleState(stateInfo)) {
                // The layout is four fields joined by semicolons: slot;type;application
                // version;bootloader version, for example "2;JOYA_TOUCH_CRADLE;<appl>;<btldr>".
                cradleInfo = String.format(
                        "%s;%s;%s;%s", stateInfo.getSlotIndex(),
                        cradle.getType(), stateInfo.getApplVersion(),
                        stateInfo.getBtldrVersion());
            } else {
                // some error occurred
                return null;
            }
        } else {
            // The four-field layout is kept with only the type filled in, so callers parse the
            // same shape, for example ";<type>;;".
            cradleInfo = String.format(";%s;;", cradle.getType());
        }
        return cradleInfo;
    }
}
