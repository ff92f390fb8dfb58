/*
 * Checks CradleManagerImpl against whatever cradle CradleManager.dock has set. A Joya Touch cradle
 * takes lock, unlock and LED requests and reports its number, type and two versions. Any other
 * type, or no cradle at all, is refused.
 */
package com.evdazo.cradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.datalogic.extension.selfshopping.cradle.Cradle;
import com.datalogic.extension.selfshopping.cradle.CradleManager;
import com.datalogic.extension.selfshopping.cradle.CradleType;
import com.datalogic.extension.selfshopping.cradle.joyatouch.CradleJoyaTouch;
import com.datalogic.extension.selfshopping.cradle.joyatouch.LedAction;
import com.datalogic.extension.selfshopping.cradle.joyatouch.LockAction;
import com.evdazo.android.common.util.cradle.CradleLedColor;
import com.evdazo.android.common.util.cradle.CradleLedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CradleManagerImplTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void joyaTouchLocksBlinksGreenAndTellsItsState() {
        // The three arguments come back in this order, around the type name, in getCradleInfo.
        CradleJoyaTouch cradle = new CradleJoyaTouch(3, "2.1", "1.4");
        CradleManager.dock(cradle);
        CradleManagerImpl manager = new CradleManagerImpl();

        manager.lock(app);
        assertEquals(LockAction.LOCK, cradle.getLockState());
        manager.unlock(app);
        assertEquals(LockAction.UNLOCK, cradle.getLockState());

        // BLINKING becomes the fast blink and BLINKING_SLOW the slow one, and setLedState answers
        // true for this cradle; the checked LedAction carries no colour.
        assertTrue(manager.setLedState(app, CradleLedState.BLINKING, CradleLedColor.RED));
        assertEquals(LedAction.BLINK_FAST, cradle.getLedState());
        assertTrue(manager.setLedState(app, CradleLedState.BLINKING_SLOW, CradleLedColor.GREEN));
        assertEquals(LedAction.BLINK_SLOW, cradle.getLedState());

        // 3, JOYA_TOUCH_CRADLE, 2.1 and 1.4, joined with semicolons.
        assertEquals("3;JOYA_TOUCH_CRADLE;2.1;1.4", manager.getCradleInfo());
    }

    @Test
    public void otherCradlesAreNotSupported() {
        CradleManager.dock(new Cradle(CradleType.UNKNOWN));
        CradleManagerImpl manager = new CradleManagerImpl();
        // An UNKNOWN cradle still gives four fields and three semicolons, with only the type name
        // filled.
        assertEquals(";UNKNOWN;;", manager.getCradleInfo());
        // Unsupported cradles fail differently by call: setLedState answers false, while lock
        // throws a RuntimeException with the message "Not supported.".
        assertFalse(manager.setLedState(app, CradleLedState.ON, CradleLedColor.GREEN));
        assertEquals("Not supported.", assertThrows(RuntimeException.class, () -> manager.lock(app)).getMessage());

        // With nothing docked, getCradleInfo gives null and unlock throws; that message is not
        // checked.
        CradleManager.dock(null);
        assertNull(new CradleManagerImpl().getCradleInfo());
        assertThrows(RuntimeException.class, () -> new CradleManagerImpl().unlock(app));
    }
}
