/*
 * Robolectric tests of the home screen's scanner handling through the device decode classes
 * BarcodeManager, KeyboardWedge, DecodingNotification, KeyboardManager and SoftSpot. Every test
 * starts the activity the way the system would, by resolving the HOME intent and building its
 * target activity. The tests check that resume takes over the scanner settings and that pause and
 * destroy put them back, that the trigger key scans and shows the read, and that an OS on-screen
 * trigger follows window focus.
 */
package com.evdazo.android.mcllauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.datalogic.decode.BarcodeID;
import com.datalogic.decode.BarcodeManager;
import com.datalogic.decode.configuration.DecodingNotification;
import com.datalogic.decode.configuration.KeyboardWedge;
import com.datalogic.device.input.KeyboardManager;
import com.datalogic.device.input.VScanEntry;
import com.datalogic.softspot.SoftSpot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DesktopActivityTest {

    /**
     * The key code the tests send as the trigger, and that the scan entries must be mapped to
     * while the activity is resumed.
     */
    private static final int TRIGGER_KEY_CODE = 32802;
    private final Application app = RuntimeEnvironment.getApplication();
    private final BarcodeManager barcodeManager = new BarcodeManager();
    private final SoftSpot softSpot = new SoftSpot(app);

    /** Starts the home screen as Android does: the HOME intent resolved to its activity. */
    private ActivityController<? extends Activity> startHome() throws ClassNotFoundException {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = app.getPackageManager().resolveActivity(home, 0);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.targetActivity).asSubclass(Activity.class), home).setup();
    }

    /**
     * A new KeyboardWedge loaded from the manager reads the stored state, not an earlier object.
     */
    private boolean keyboardWedgeEnabled() {
        KeyboardWedge keyboardWedge = new KeyboardWedge(barcodeManager);
        keyboardWedge.load(barcodeManager);
        return keyboardWedge.enable.get();
    }

    private int goodReadVolume() {
        DecodingNotification decodingNotification = new DecodingNotification(barcodeManager);
        decodingNotification.load(barcodeManager);
        return decodingNotification.goodReadAudioVolume.get();
    }

    @Test
    public void resumeTakesTheScannerAndPauseAndReleaseGiveItBack() throws Exception {
        // Stores non-default settings first, so the test can tell a restore apart from the
        // activity's own values.
        KeyboardWedge keyboardWedge = new KeyboardWedge(barcodeManager);
        keyboardWedge.enable.set(true);
        keyboardWedge.store(barcodeManager, false);
        DecodingNotification decodingNotification = new DecodingNotification(barcodeManager);
        decodingNotification.goodReadAudioVolume.set(5);
        decodingNotification.store(barcodeManager, false);
        softSpot.setEnabled(true);

        ActivityController<? extends Activity> controller = startHome();
        // Each listed virtual scan code must be mapped to the trigger while the activity is
        // resumed.
        for (int vScanCode : new int[] { 310, 311, 314, 315, 317 }) {
            assertEquals(TRIGGER_KEY_CODE, new KeyboardManager().getMappedKeyCodes().get(new VScanEntry(vScanCode)).getKeyCode());
        }
        // While resumed, the wedge is off, the good-read volume is 0 and the soft trigger is
        // disabled.
        assertFalse(keyboardWedgeEnabled());
        assertEquals(0, goodReadVolume());
        assertFalse(softSpot.isEnabled());

        // Pausing removes every key mapping and restores the stored wedge state and volume of 5.
        controller.pause();
        assertTrue(new KeyboardManager().getMappedKeyCodes().isEmpty());
        assertTrue(keyboardWedgeEnabled());
        assertEquals(5, goodReadVolume());

        // The soft trigger only comes back, enabled and shown, once the activity is destroyed.
        controller.stop().destroy();
        assertTrue(softSpot.isEnabled());
        assertTrue(softSpot.isShown());
    }

    @Test
    public void triggerScansAndShowsTheRead() throws Exception {
        Activity activity = startHome().get();
        // The barcode data ends in a newline that the shown text does not contain.
        BarcodeManager.setBarcodeInView(BarcodeID.EAN13, "5901234123457\n");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, TRIGGER_KEY_CODE));
        // The TextView is the only child of the content view, because DesktopActivity sets it as
        // the whole layout.
        TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("EAN_13: 5901234123457", text.getText().toString());

        // With nothing in view the decode stays active after key down, and only key up stops it.
        BarcodeManager.setBarcodeInView(null, null);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, TRIGGER_KEY_CODE));
        assertTrue(BarcodeManager.isDecoding());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, TRIGGER_KEY_CODE));
        assertFalse(BarcodeManager.isDecoding());
    }

    @Test
    public void osOnScreenTriggerFollowsTheWindowFocus() throws Exception {
        // The "OS" value of this preference is what makes the soft trigger follow window focus; it
        // is written before the activity starts so the activity can read it then.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("scanner.OnScreenTrigger", "OS").commit();
        softSpot.setEnabled(true);
        // Hidden beforehand, so showing it after start is the activity's doing.
        softSpot.hide();

        ActivityController<? extends Activity> controller = startHome();
        assertTrue(softSpot.isShown());
        controller.windowFocusChanged(false);
        assertFalse(softSpot.isShown());
        controller.windowFocusChanged(true);
        assertTrue(softSpot.isShown());
    }
}
