// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.extension.selfshopping.cradle.joyatouch;

import com.datalogic.extension.selfshopping.cradle.Cradle;
import com.datalogic.extension.selfshopping.cradle.CradleType;

/**
 * A Joya Touch cradle: its slot, firmware versions, lock and LED.
 */
public class CradleJoyaTouch extends Cradle {
    private final int slotIndex;
    private final String applVersion;
    private final String btldrVersion;
    private LockAction lockState = LockAction.UNLOCK;
    private LedAction ledState = LedAction.OFF;

    public CradleJoyaTouch(int slotIndex, String applVersion, String btldrVersion) {
        super(CradleType.JOYA_TOUCH_CRADLE);
        this.slotIndex = slotIndex;
        this.applVersion = applVersion;
        this.btldrVersion = btldrVersion;
    }

    /**
     * This always succeeds here, whereas the SDK call can return false when the cradle does not
     * carry out the command.
     */
    public boolean controlLock(LockAction lockAction) {
        lockState = lockAction;
        return true;
    }

    public boolean controlLed(LedAction ledAction) {
        ledState = ledAction;
        return true;
    }

    /**
     * This always fills all three fields and returns true.
     */
    public boolean getCradleState(StateInfo stateInfo) {
        stateInfo.slotIndex = slotIndex;
        stateInfo.applVersion = applVersion;
        stateInfo.btldrVersion = btldrVersion;
        return true;
    }

    public LockAction getLockState() {
        return lockState;
    }

    public LedAction getLedState() {
        return ledState;
    }
}
