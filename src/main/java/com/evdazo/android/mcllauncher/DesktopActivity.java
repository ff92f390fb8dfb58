/*
 * Activity whose window is a single TextView showing the latest scan result. The Scanner follows
 * the activity: resume then prepareForScan on resume, pause on pause, release on destroy, soft
 * pause and soft resume with window focus. A trigger key down starts a scan with a profile that
 * enables every symbology, its key up cancels the scan, and reads come back through scanComplete.
 */
package com.evdazo.android.mcllauncher;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evdazo.android.common.util.Scanner;
import com.evdazo.android.common.util.scanner.ScannerProfile;
import com.evdazo.android.common.util.scanner.ScannerResultReceiver;
import com.evdazo.android.common.util.scanner.ScannerSymbology;
import com.evdazo.scanner.ScannerImpl;

import java.util.EnumSet;

/**
 * The home kiosk (reached through LoadingAlias). Scans with the device's trigger and shows the
 * last read as "symbology: data".
 */
public class DesktopActivity extends Activity implements ScannerResultReceiver {

    /**
     * Created along with the activity, so each activity instance owns its scanner until onDestroy
     * releases it.
     */
    private final Scanner scanner = new ScannerImpl();
    private final ScannerProfile scannerProfile = new ScannerProfile();
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every constant is enabled, UNKNOWN included.
        scannerProfile.setEnabledSymbologies(EnumSet.allOf(ScannerSymbology.class));
        textView = new TextView(this);
        setContentView(textView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.resume(this);
        // Prepared again on every resume, after resume has run, so the scanner starts from this
        // profile each time the activity returns to the front.
        scanner.prepareForScan(this, scannerProfile);
    }

    @Override
    protected void onPause() {
        // The scanner is paused before super.onPause, while the activity is still in its resumed
        // state.
        scanner.pause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        scanner.release();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be lost while the activity stays resumed, so only the lighter soft pause and
        // soft resume are used here.
        if (hasFocus) {
            scanner.softResume();
        } else {
            scanner.softPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (scanner.isScanTriggered(keyCode, event)) {
            scanner.doScan(this, scannerProfile);
            // Returning true consumes the trigger, so it is not passed on as an ordinary key
            // press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (scanner.isScanTriggered(keyCode, event)) {
            // Releasing the trigger ends a scan that has not read anything yet.
            scanner.cancelScan(true);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void scanComplete(String data, ScannerSymbology symbology, byte[] rawData) {
        // For example, EAN_13 with data "5901234123457" shows "EAN_13: 5901234123457".
        textView.setText(symbology.getMclName() + ": " + data);
    }
}
