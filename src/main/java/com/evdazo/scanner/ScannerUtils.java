/*
 * Translates symbology identifiers both ways between the app's ScannerSymbology and the Datalogic
 * SDK. One method maps a requested symbology to an SDK Symbology, and the other maps a decoded
 * BarcodeID back. The two maps are not inverses: several SDK ids collapse onto one app value and
 * several fall back to UNKNOWN. DotCode in both directions depends on SystemVersion, so the
 * results vary with the device SDK revision.
 */
package com.evdazo.scanner;

import com.datalogic.decode.BarcodeID;
import com.datalogic.decode.Symbology;
import com.evdazo.android.common.util.scanner.ScannerSymbology;
import com.evdazo.util.SystemVersion;

/**
 * Utility methods for dealing with the Datalogic SDK.
 */
class ScannerUtils
{
    /**
     * Maps a {@link ScannerSymbology} to a barcode type appropriate for interacting with the Datalogic SDK.
     *
     * @return {@code null} if no matching barcode type is found
     */
    static Symbology scannerSymbologyToBarcodeType( ScannerSymbology symbology )
    {
        // A null symbology throws NullPointerException from the enum switch, and any value without
        // a case reaches default and yields null instead of failing.
        switch( symbology )
        {
        case UPC_A:
            return Symbology.UPCA;
        // UPC_E0 and UPC_E1 share the single UPCE setting, so the SDK cannot tell them apart in
        // this direction.
        case UPC_E0:
        case UPC_E1:
            return Symbology.UPCE;
        case EAN_13:
            return Symbology.EAN13;
        case EAN_8:
            return Symbology.EAN8;
        case Standard2Of5:
            return Symbology.DISCRETE25;
        case Interleaved2Of5:
            return Symbology.INTERLEAVED25;
        case Code39:
            return Symbology.CODE39;
        case Codabar:
            return Symbology.CODABAR;
        case Code128:
            return Symbology.CODE128;
        case Code93:
            return Symbology.CODE93;
        case MSI:
            return Symbology.MSI;
        case PDF417:
            return Symbology.PDF417;
        case UCC_EAN128:
            return Symbology.GS1_128;
        case Trioptic39:
            return Symbology.TRIOPTIC;
        case Maxicode:
            return Symbology.MAXICODE;
        case Datamatrix:
            return Symbology.DATAMATRIX;
        case QRCode:
            return Symbology.QRCODE;
        case Micro_PDF:
            return Symbology.MICROPDF417;
        case Matrix2Of5:
            return Symbology.MATRIX25;
        case Aztec:
            return Symbology.AZTEC;
        case MicroQRCode:
            return Symbology.MICRO_QR;
        case Postnet:
            return Symbology.POSTAL_POSTNET;
        case BritishPostal:
            return Symbology.POSTAL_ROYALMAIL;
        case JapanPostal:
            return Symbology.POSTAL_JAPAN;
        case AustalianPostal:
            return Symbology.POSTAL_AUSTRALIAN;
        case RSS14:
            return Symbology.GS1_14;
        case RSSExpanded:
            return Symbology.GS1_EXP;
        case RSSLimited:
            return Symbology.GS1_LIMIT;
        case DotCode:
            // DotCode is only available from device SDK 1.10 on
            if( SystemVersion.isDeviceSdkAboveOrEqualRevision( 1, 10 ) ) {
                return Symbology.DOTCODE;
            } else {
                // On an older SDK, for example 1.9, DotCode comes back as the same null that marks
                // an unsupported symbology, while 1.10 or 2.0 gets DOTCODE.
                return null;
            }
        default:
            return null;
        }
    }

    /**
     * Maps a Datalogic {@link BarcodeID} to a {@link ScannerSymbology}.
     */
    static ScannerSymbology barcodeIdToScannerSymbology( BarcodeID id )
    {
        // A null id throws NullPointerException from the switch, and every other value yields a
        // non-null result, with UNKNOWN for anything unmapped.
        switch( id )
        {
        case NOT_DEFINED:
            return ScannerSymbology.UNKNOWN;
        case CODE39:
            return ScannerSymbology.Code39;
        case DISCRETE25:
            return ScannerSymbology.Standard2Of5;
        case MATRIX25:
            return ScannerSymbology.Matrix2Of5;
        case INTERLEAVED25:
            return ScannerSymbology.Interleaved2Of5;
        case CODABAR:
            return ScannerSymbology.Codabar;
        case CODE93:
            return ScannerSymbology.Code93;
        case CODE128:
            return ScannerSymbology.Code128;
        // The ADDON2 and ADDON5 variants fold into their base type, so the result does not show
        // whether an add-on was read.
        case UPCA_ADDON2:
        case UPCA_ADDON5:
        case UPCA:
            return ScannerSymbology.UPC_A;
        case UPCE:
        case UPCE_ADDON2:
        case UPCE_ADDON5:
            // Plain UPCE maps to UPC_E0 and only UPCE1 gives UPC_E1, so UPC_E1 sent through the
            // forward map and back returns as UPC_E0.
            return ScannerSymbology.UPC_E0;
        case UPCE1:
            return ScannerSymbology.UPC_E1;
        case EAN13:
        case EAN13_ADDON2:
        case EAN13_ADDON5:
            return ScannerSymbology.EAN_13;
        case EAN8:
        case EAN8_ADDON2:
        case EAN8_ADDON5:
            return ScannerSymbology.EAN_8;
        case MSI:
            return ScannerSymbology.MSI;
        case GS1_14:
            return ScannerSymbology.RSS14;
        case GS1_LIMIT:
            return ScannerSymbology.RSSLimited;
        case GS1_EXP:
            return ScannerSymbology.RSSExpanded;
        case PDF417:
            return ScannerSymbology.PDF417;
        case DATAMATRIX:
            return ScannerSymbology.Datamatrix;
        case MAXICODE:
            return ScannerSymbology.Maxicode;
        case TRIOPTIC:
            return ScannerSymbology.Trioptic39;
        case CODE32:
            // CODE32, POSTAL_PLANET, POSTAL_4STATE and POSTAL_KIX have no ScannerSymbology
            // counterpart and report UNKNOWN, the same as NOT_DEFINED.
            return ScannerSymbology.UNKNOWN;

        case POSTAL_PLANET:
            return ScannerSymbology.UNKNOWN;

        case POSTAL_POSTNET:
            return ScannerSymbology.Postnet;
        case POSTAL_4STATE:
            return ScannerSymbology.UNKNOWN;
        case POSTAL_ROYALMAIL:
            return ScannerSymbology.BritishPostal;
        case POSTAL_AUSTRALIAN:
            return ScannerSymbology.AustalianPostal;
        case POSTAL_KIX:
            return ScannerSymbology.UNKNOWN;

        case MICROPDF417:
            return ScannerSymbology.Micro_PDF;

        case POSTAL_JAPAN:
            return ScannerSymbology.JapanPostal;
        case GS1_128:
            return ScannerSymbology.UCC_EAN128;
        case QRCODE:
            return ScannerSymbology.QRCode;
        case CODE39_FULLASCII:
            // Full-ASCII Code 39 reports as plain Code39, so callers cannot tell the two modes
            // apart.
            return ScannerSymbology.Code39;

        case EAN13_ISSN:
        case EAN13_ISBN:
            // The ISSN and ISBN variants report as EAN_13.
            return ScannerSymbology.EAN_13;

        case AZTEC:
            return ScannerSymbology.Aztec;
        case MICRO_QR:
            return ScannerSymbology.MicroQRCode;
        default:
            // DOTCODE is only checked on device SDK 1.10 or newer
            if (SystemVersion.isDeviceSdkAboveOrEqualRevision( 1, 10 ) && id.equals( BarcodeID.DOTCODE ))
                return ScannerSymbology.DotCode;
            // This is reached for any id without a case above, including DOTCODE on an SDK older
            // than 1.10, because the revision check runs before the equals test.
            return ScannerSymbology.UNKNOWN;
        }
    }

}
