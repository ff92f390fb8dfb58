// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode;

public class DecodeResult {
    private final BarcodeID barcodeID;
    private final String text;

    DecodeResult(BarcodeID barcodeID, String text) {
        this.barcodeID = barcodeID;
        this.text = text;
    }

    public BarcodeID getBarcodeID() {
        return barcodeID;
    }

    public String getText() {
        return text;
    }
}
