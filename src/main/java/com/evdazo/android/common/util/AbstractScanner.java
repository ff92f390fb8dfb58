/*
 * Base for scanners that use the device's own reader. doScan records the profile so that
 * handleCountryCode can read it when results come in. Cancel, release, pause and resume go to a
 * ZebraCrossingScanner kept as the camera fallback. Subclasses that override these methods must
 * call super to keep both behaviours.
 */
package com.evdazo.android.common.util;

import android.content.Context;
import android.util.Pair;

import com.evdazo.android.common.util.scanner.ScannerProfile;
import com.evdazo.android.common.util.scanner.ScannerResultReceiver;
import com.evdazo.android.common.util.scanner.ScannerSymbology;
import com.evdazo.android.common.util.scanner.ScannerSymbologyConfig;
import com.evdazo.android.common.util.scanner.ZebraCrossingScanner;
import com.evdazo.android.common.util.scanner.config.UPCPreamble;

/**
 * Base of the device scanners: keeps the profile of the last scan and the camera scanner used as
 * fallback.
 */
public abstract class AbstractScanner implements Scanner {

    /**
     * Not assigned in this class; it is left for subclasses.
     */
    protected ScannerResultReceiver scannerResultReceiver;
    protected final Scanner fallbackScanner = new ZebraCrossingScanner();
    /**
     * The profile from the last doScan; null before the first one, and then handleCountryCode
     * returns the data unchanged.
     */
    private ScannerProfile scannerProfile;

    @Override
    public void doScan(ScannerResultReceiver scanResultReceiver, ScannerProfile scannerProfile) {
        // Only records the profile. An override must call super, or handleCountryCode keeps
        // reading an older profile.
        this.scannerProfile = scannerProfile;
    }

    @Override
    public void cancelScan(boolean scanCanceled) {
        // Forwarded even when no camera scan is running; ZebraCrossingScanner treats that as a
        // no-op.
        fallbackScanner.cancelScan(scanCanceled);
    }

    @Override
    public void release() {
        fallbackScanner.release();
    }

    @Override
    public void resume(Context context) {
        fallbackScanner.resume(context);
    }

    @Override
    public void pause(Context context) {
        fallbackScanner.pause(context);
    }

    /**
     * True when the profile asks for the camera instead of the device's scanner.
     */
    protected boolean useZebraCrossingFallback(ScannerProfile scannerProfile) {
        // A null profile means no fallback.
        return scannerProfile != null && scannerProfile.isUseCamera();
    }

    /**
     * The scanner may send the UPC system digit without the country code: puts the country code
     * "0" before UPC-A and UPC-E data when the profile's preamble asks for it.
     */
    protected Pair<String, ScannerSymbology> handleCountryCode(String data, ScannerSymbology symbology) {
        // Other symbologies, null data or a missing profile pass through unchanged; the symbology
        // is always returned as given.
        if (data != null && scannerProfile != null && (symbology == ScannerSymbology.UPC_A
                || symbology == ScannerSymbology.UPC_E0 || symbology == ScannerSymbology.UPC_E1)) {
            ScannerSymbologyConfig config = scannerProfile.getSymbologyConfig(symbology);
            // For example, UPC_A data "12345678905" with this preamble becomes "012345678905".
            // With NO_PREAMBLE, or with no config for UPC_A, it stays as it is.
            if (config != null && config.getUpc_Preamble() == UPCPreamble.SYSTEM_CHARACTER_AND_COUNTRY_CODE) {
                data = "0" + data;
            }
        }
        return new Pair<>(data, symbology);
    }
}
