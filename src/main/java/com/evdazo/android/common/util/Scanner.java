/*
 * Contract shared by the device scanner and the camera scanner. Activities drive it through their
 * lifecycle, window focus and trigger keys. Reads go to the receiver given to doScan.
 */
package com.evdazo.android.common.util;

import android.content.Context;
import android.view.KeyEvent;

import com.evdazo.android.common.util.scanner.ScannerProfile;
import com.evdazo.android.common.util.scanner.ScannerResultReceiver;

/**
 * A barcode scanner. Reads go to the {@link ScannerResultReceiver} given with the profile.
 */
public interface Scanner {

    void doScan(ScannerResultReceiver scanResultReceiver, ScannerProfile scannerProfile);

    void cancelScan(boolean scanCanceled);

    void prepareForScan(ScannerResultReceiver scanResultReceiver, ScannerProfile scannerProfile);

    void softPause();

    void softResume();

    void release();

    void resume(Context context);

    void pause(Context context);

    /**
     * DesktopActivity starts a scan on a key down this accepts, and cancels it with
     * cancelScan(true) on the matching key up.
     */
    boolean isScanTriggered(int keyCode, KeyEvent event);
}
