// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * The device's one scanner engine: enabled symbologies and read listeners. The settings are kept
 * by the configuration classes' store().
 */
public class BarcodeManager {
    private static final Set<Symbology> enabledSymbologies = EnumSet.noneOf(Symbology.class);
    private static final List<ReadListener> readListeners = new ArrayList<>();
    private static DecodeResult barcodeInView;
    private static boolean decoding;

    public void addReadListener(ReadListener listener) {
        if (!readListeners.contains(listener)) {
            readListeners.add(listener);
        }
    }

    public void removeReadListener(ReadListener listener) {
        readListeners.remove(listener);
    }

    public void enableAllSymbologies(boolean enable) {
        enabledSymbologies.clear();
        if (enable) {
            enabledSymbologies.addAll(EnumSet.allOf(Symbology.class));
        }
    }

    public void enableSymbology(Symbology symbology, boolean enable) {
        if (enable) {
            enabledSymbologies.add(symbology);
        } else {
            enabledSymbologies.remove(symbology);
        }
    }

    /**
     * Reads the barcode in view when its symbology is enabled; the read ends the decode.
     * Otherwise decoding goes on until stopDecode().
     */
    public void startDecode() {
        // Reads synchronously, calling the listeners before startDecode returns, whereas the
        // device SDK starts the scanner and reports reads to the listeners later.
        decoding = true;
        if (barcodeInView != null && enabledSymbologies.contains(barcodeInView.getBarcodeID().symbology)) {
            decoding = false;
            for (ReadListener listener : new ArrayList<>(readListeners)) {
                listener.onRead(barcodeInView);
            }
        }
    }

    public void stopDecode() {
        decoding = false;
    }

    /** Puts a barcode in view of the scanner (null: none). */
    public static void setBarcodeInView(BarcodeID barcodeID, String text) {
        barcodeInView = barcodeID == null ? null : new DecodeResult(barcodeID, text);
    }

    public static boolean isDecoding() {
        return decoding;
    }
}
