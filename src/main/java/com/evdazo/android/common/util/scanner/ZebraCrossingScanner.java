/*
 * Camera barcode scanner built on ZXing. doScan turns the profile's symbologies into ZXing
 * formats, opens the camera and starts a preview that calls onPreviewFrame. Each frame is decoded
 * against those formats; the first accepted read frees the camera and then goes to the receiver.
 * Cancel, pause and release only free the camera, and the trigger and focus methods do nothing, so
 * a scan runs from doScan until a read or a cancel. Symbologies and formats are matched by the one
 * switch in toBarcodeFormat, used in both directions.
 */
package com.evdazo.android.common.util.scanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.KeyEvent;

import com.evdazo.android.common.util.Scanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Scans with the camera: the preview frames are decoded with ZXing ("zebra crossing") for the
 * profile's symbologies. The first read goes to the receiver and frees the camera.
 */
public class ZebraCrossingScanner implements Scanner, Camera.PreviewCallback {

    /**
     * Reused across frames; its hints are replaced on every doScan.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Filled by doScan and read by onPreviewFrame to drop results in formats the profile did not
     * ask for.
     */
    private final Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
    private ScannerResultReceiver scannerResultReceiver;
    /**
     * Null whenever no scan holds the camera; freeCamera keeps it that way.
     */
    private Camera camera;

    @Override
    public void doScan(ScannerResultReceiver scanResultReceiver, ScannerProfile scannerProfile) {
        // Frees any camera left by an earlier scan before opening it again, so calling doScan
        // twice does not open it twice.
        freeCamera();
        scannerResultReceiver = scanResultReceiver;
        formats.clear();
        // Symbologies with no ZXing format, such as Postnet, are skipped. UPC_E0 and UPC_E1 both
        // become UPC_E, which the set keeps once.
        for (ScannerSymbology symbology : scannerProfile.getEnabledSymbologies()) {
            BarcodeFormat format = toBarcodeFormat(symbology);
            if (format != null) {
                formats.add(format);
            }
        }
        // If the set is empty the hint gives ZXing no formats, which is why onPreviewFrame filters
        // results again.
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read for each frame. The whole frame is used as the crop, which
        // works because the default NV21 preview data starts with a width by height luminance
        // plane.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (NotFoundException e) {
            // No barcode in this frame: the preview goes on.
            return;
        }
        // ZXing tries every format when none of the profile's has a reader.
        if (!formats.contains(result.getBarcodeFormat())) {
            return;
        }
        ScannerResultReceiver receiver = scannerResultReceiver;
        // The camera is freed before the callback, so the receiver can start a new scan at once
        // with doScan.
        freeCamera();
        // The format maps back to the first matching symbology, for example UPC_E to UPC_E0 and
        // CODE_128 to Code128.
        receiver.scanComplete(result.getText(), toScannerSymbology(result.getBarcodeFormat()), result.getRawBytes());
    }

    /**
     * Clears the callback before stopping the preview, so no frame arrives for a released camera;
     * it does nothing when no camera is held.
     */
    private void freeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns null for symbologies that ZXing cannot read here, for example Standard2Of5, MSI or
     * DotCode.
     */
    private static BarcodeFormat toBarcodeFormat(ScannerSymbology symbology) {
        switch (symbology) {
            case UPC_A:
                return BarcodeFormat.UPC_A;
            case UPC_E0:
            case UPC_E1:
                return BarcodeFormat.UPC_E;
            case EAN_13:
                return BarcodeFormat.EAN_13;
            case EAN_8:
                return BarcodeFormat.EAN_8;
            case Interleaved2Of5:
                return BarcodeFormat.ITF;
            case Code39:
                return BarcodeFormat.CODE_39;
            case Codabar:
                return BarcodeFormat.CODABAR;
            case Code93:
                return BarcodeFormat.CODE_93;
            case Code128:
            case UCC_EAN128:
                return BarcodeFormat.CODE_128;
            case RSS14:
                return BarcodeFormat.RSS_14;
            case RSSExpanded:
                return BarcodeFormat.RSS_EXPANDED;
            case PDF417:
                return BarcodeFormat.PDF_417;
            case QRCode:
                return BarcodeFormat.QR_CODE;
            case Datamatrix:
                return BarcodeFormat.DATA_MATRIX;
            case Maxicode:
                return BarcodeFormat.MAXICODE;
            case Aztec:
                return BarcodeFormat.AZTEC;
            default:
                return null;
        }
    }

    private static ScannerSymbology toScannerSymbology(BarcodeFormat format) {
        // Scans in declaration order, so with two symbologies on one format the earlier one wins;
        // UPC_E1 and UCC_EAN128 are never returned.
        for (ScannerSymbology symbology : ScannerSymbology.values()) {
            if (toBarcodeFormat(symbology) == format) {
                return symbology;
            }
        }
        return ScannerSymbology.UNKNOWN;
    }

    @Override
    public void cancelScan(boolean scanCanceled) {
        freeCamera();
    }

    @Override
    public void release() {
        freeCamera();
    }

    @Override
    public void pause(Context context) {
        freeCamera();
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void prepareForScan(ScannerResultReceiver scanResultReceiver, ScannerProfile scannerProfile) {
    }

    @Override
    public void softPause() {
    }

    @Override
    public void softResume() {
    }

    @Override
    public boolean isScanTriggered(int keyCode, KeyEvent event) {
        return false;
    }
}
