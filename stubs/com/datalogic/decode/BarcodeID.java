// Stand-in for the Datalogic device SDK (a device, not served here): see README.
package com.datalogic.decode;

/**
 * The kind of a read barcode, with the symbology that must be enabled to read it (null: never read
 * by this stand-in).
 */
public enum BarcodeID {
    NOT_DEFINED(null), CODE39(Symbology.CODE39), CODE39_FULLASCII(Symbology.CODE39), CODE32(null),
    TRIOPTIC(Symbology.TRIOPTIC), DISCRETE25(Symbology.DISCRETE25), MATRIX25(Symbology.MATRIX25),
    INTERLEAVED25(Symbology.INTERLEAVED25), CODABAR(Symbology.CODABAR), CODE93(Symbology.CODE93),
    CODE128(Symbology.CODE128), GS1_128(Symbology.GS1_128), UPCA(Symbology.UPCA),
    UPCA_ADDON2(Symbology.UPCA), UPCA_ADDON5(Symbology.UPCA), UPCE(Symbology.UPCE),
    UPCE_ADDON2(Symbology.UPCE), UPCE_ADDON5(Symbology.UPCE), UPCE1(Symbology.UPCE),
    EAN13(Symbology.EAN13), EAN13_ADDON2(Symbology.EAN13), EAN13_ADDON5(Symbology.EAN13),
    EAN13_ISSN(Symbology.EAN13), EAN13_ISBN(Symbology.EAN13), EAN8(Symbology.EAN8),
    EAN8_ADDON2(Symbology.EAN8), EAN8_ADDON5(Symbology.EAN8), MSI(Symbology.MSI),
    GS1_14(Symbology.GS1_14), GS1_LIMIT(Symbology.GS1_LIMIT), GS1_EXP(Symbology.GS1_EXP),
    PDF417(Symbology.PDF417), MICROPDF417(Symbology.MICROPDF417), DATAMATRIX(Symbology.DATAMATRIX),
    MAXICODE(Symbology.MAXICODE), QRCODE(Symbology.QRCODE), MICRO_QR(Symbology.MICRO_QR),
    AZTEC(Symbology.AZTEC), DOTCODE(Symbology.DOTCODE), POSTAL_PLANET(null),
    POSTAL_POSTNET(Symbology.POSTAL_POSTNET), POSTAL_4STATE(null),
    POSTAL_ROYALMAIL(Symbology.POSTAL_ROYALMAIL), POSTAL_AUSTRALIAN(Symbology.POSTAL_AUSTRALIAN),
    POSTAL_KIX(null), POSTAL_JAPAN(Symbology.POSTAL_JAPAN);

    final Symbology symbology;

    BarcodeID(Symbology symbology) {
        this.symbology = symbology;
    }
}
