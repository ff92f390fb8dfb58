/*
 * Symbologies a profile can enable. Both scanners translate to and from these constants, and their
 * declaration order decides which one wins in ZebraCrossingScanner.toScannerSymbology.
 */
package com.evdazo.android.common.util.scanner;

/**
 * The symbologies known to MCL.
 */
public enum ScannerSymbology {
    UNKNOWN,
    UPC_A,
    UPC_E0,
    UPC_E1,
    EAN_13,
    EAN_8,
    Standard2Of5,
    Interleaved2Of5,
    Matrix2Of5,
    Code39,
    Trioptic39,
    Codabar,
    Code93,
    Code128,
    UCC_EAN128,
    MSI,
    RSS14,
    RSSLimited,
    RSSExpanded,
    CompositeAB,
    CompositeC,
    PDF417,
    Micro_PDF,
    QRCode,
    MicroQRCode,
    Datamatrix,
    Maxicode,
    Aztec,
    DotCode,
    Postnet,
    BritishPostal,
    JapanPostal,
    AustalianPostal;

    /**
     * The constant's name as spelled, for example "EAN_13", which DesktopActivity puts before the
     * data.
     */
    public String getMclName() {
        return name();
    }
}
