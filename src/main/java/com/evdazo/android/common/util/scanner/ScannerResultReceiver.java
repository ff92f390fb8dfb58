/*
 * Callback that a scanner calls once for each completed read.
 */
package com.evdazo.android.common.util.scanner;

/**
 * Receives the reads of a scanner.
 */
public interface ScannerResultReceiver {

    /**
     * ZebraCrossingScanner passes ZXing's raw bytes here, and UNKNOWN when a format has no
     * symbology.
     */
    void scanComplete(String data, ScannerSymbology symbology, byte[] rawData);
}
