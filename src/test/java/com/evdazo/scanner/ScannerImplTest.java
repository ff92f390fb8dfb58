/*
 * Drives ScannerImpl against the com.datalogic.decode classes, whose BarcodeManager keeps the
 * barcode in view, the enabled symbologies and a decoding flag in static state. The camera path
 * runs against Robolectric's Camera shadow. The tests check that a profile's settings reach the
 * engine's configuration groups only once. They also check that a symbology left off is not read
 * and decoding runs on until cancelled. A camera profile decodes ZXing-drawn frames and releases
 * the camera on a read or a cancel. Symbologies map both ways.
 */
package com.evdazo.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;

import com.datalogic.decode.BarcodeID;
import com.datalogic.decode.BarcodeManager;
import com.datalogic.decode.Symbology;
import com.datalogic.decode.configuration.Code39;
import com.datalogic.decode.configuration.LengthControlMode;
import com.datalogic.decode.configuration.ScannerOptions;
import com.datalogic.decode.configuration.UpcA;
import com.evdazo.android.common.util.AbstractScanner;
import com.evdazo.android.common.util.scanner.ScannerProfile;
import com.evdazo.android.common.util.scanner.ScannerResultReceiver;
import com.evdazo.android.common.util.scanner.ScannerSymbology;
import com.evdazo.android.common.util.scanner.ScannerSymbologyConfig;
import com.evdazo.android.common.util.scanner.ZebraCrossingScanner;
import com.evdazo.android.common.util.scanner.config.CheckDigit;
import com.evdazo.android.common.util.scanner.config.UPCPreamble;
import com.evdazo.util.SystemVersion;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScannerImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used only to load configuration groups for checking; their settings sit in one static map
     * whatever manager is passed, so this instance sees what ScannerImpl stored.
     */
    private final BarcodeManager barcodeManager = new BarcodeManager();
    private final List<String> reads = new ArrayList<>();
    /**
     * Records each read as "symbology: data" and drops rawData, so assertions compare plain
     * strings.
     */
    private final ScannerResultReceiver receiver = (data, symbology, rawData) -> reads.add(symbology + ": " + data);

    /**
     * Each setting reappears in a group checked later. CHECK_AND_TRANSMIT shows as
     * UpcA.sendChecksum and the preamble as sendSystemDigit. The 4 to 20 lengths show as Code39
     * RANGE with Length1 and Length2, and ALWAYS_ON flash as ScannerOptions.illuminationEnable.
     */
    private static ScannerProfile upcAndCode39Profile() {
        ScannerSymbologyConfig upcA = new ScannerSymbologyConfig();
        upcA.setCheckDigit(CheckDigit.CHECK_AND_TRANSMIT);
        upcA.setUpc_Preamble(UPCPreamble.SYSTEM_CHARACTER_AND_COUNTRY_CODE);
        ScannerSymbologyConfig code39 = new ScannerSymbologyConfig();
        code39.setMinLength(4);
        code39.setMaxLength(20);
        ScannerProfile profile = new ScannerProfile();
        profile.setEnabledSymbologies(EnumSet.of(ScannerSymbology.UPC_A, ScannerSymbology.Code39));
        profile.setSymbologyConfig(ScannerSymbology.UPC_A, upcA);
        profile.setSymbologyConfig(ScannerSymbology.Code39, code39);
        profile.setFlashMode(ScannerProfile.FlashMode.ALWAYS_ON);
        return profile;
    }

    @Test
    public void profileIsWrittenOnceAndUpcAGetsItsCountryCode() {
        ScannerImpl scanner = new ScannerImpl();
        scanner.resume(app);
        // The engine reads the 11 characters 12345678905, and the receiver gets 12 under UPC_A,
        // with a 0 put in front.
        BarcodeManager.setBarcodeInView(BarcodeID.UPCA, "12345678905");
        scanner.doScan(receiver, upcAndCode39Profile());
        assertEquals(Arrays.asList("UPC_A: 012345678905"), reads);

        UpcA upcA = new UpcA(barcodeManager);
        upcA.load(barcodeManager);
        assertTrue(upcA.sendChecksum.get());
        assertTrue(upcA.sendSystemDigit.get());
        Code39 code39 = new Code39(barcodeManager);
        code39.load(barcodeManager);
        assertEquals(LengthControlMode.RANGE, code39.lengthMode.get());
        assertEquals(4, (int) code39.Length1.get());
        assertEquals(20, (int) code39.Length2.get());
        ScannerOptions scannerOptions = new ScannerOptions(barcodeManager);
        scannerOptions.load(barcodeManager);
        assertTrue(scannerOptions.illuminationEnable.get());

        // load() cleared every changed flag, so only sendChecksum is written back, as false; a
        // second doScan with the same profile leaves it false, so the profile is not stored again.
        upcA.sendChecksum.set(false);
        upcA.store(barcodeManager, false);
        scanner.doScan(receiver, upcAndCode39Profile());
        upcA.load(barcodeManager);
        assertFalse(upcA.sendChecksum.get());
    }

    @Test
    public void symbologyLeftOffIsNotRead() {
        ScannerImpl scanner = new ScannerImpl();
        scanner.resume(app);
        ScannerProfile profile = new ScannerProfile();
        // Only EAN_13 is enabled, so the UPC-A in view is never read, and decoding stays on until
        // cancelScan(true) stops it.
        profile.setEnabledSymbologies(EnumSet.of(ScannerSymbology.EAN_13));
        BarcodeManager.setBarcodeInView(BarcodeID.UPCA, "12345678905");
        scanner.doScan(receiver, profile);
        assertTrue(reads.isEmpty());
        assertTrue(BarcodeManager.isDecoding());
        scanner.cancelScan(true);
        assertFalse(BarcodeManager.isDecoding());
    }

    /**
     * Reaches the Camera by reflection through two private fields, AbstractScanner.fallbackScanner
     * and then ZebraCrossingScanner.camera, so renaming either breaks these tests; callers fetch
     * it again after each doScan because the earlier camera may already be released.
     */
    private static Camera camera(ScannerImpl scanner) throws Exception {
        Field fallbackScanner = AbstractScanner.class.getDeclaredField("fallbackScanner");
        fallbackScanner.setAccessible(true);
        Field camera = ZebraCrossingScanner.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(fallbackScanner.get(scanner));
    }

    /** A 640x480 NV21 preview frame with the barcode drawn on white. */
    private static byte[] frame(BarcodeFormat format, String contents) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, 400, 100);
        // NV21 holds a 640*480 = 307200-byte Y plane plus a chroma plane of half that, 460800
        // bytes in all; only the Y plane is filled white.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, 0, 640 * 480, (byte) 255);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // The 400x100 matrix is centred, (640 - 400) / 2 = 120 columns and (480 - 100)
                    // / 2 = 190 rows in, which holds while the matrix fits within 520 by 290.
                    frame[(190 + y) * 640 + 120 + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void cameraProfileIsReadByTheCamera() throws Exception {
        // decoding is a static flag in BarcodeManager, so it is cleared first and the isDecoding
        // check after the camera read reflects only this scan.
        barcodeManager.stopDecode();
        ScannerImpl scanner = new ScannerImpl();
        ScannerProfile profile = new ScannerProfile();
        profile.setUseCamera(true);
        profile.setEnabledSymbologies(EnumSet.of(ScannerSymbology.EAN_8));
        scanner.doScan(receiver, profile);
        Camera camera = camera(scanner);
        assertTrue(shadowOf(camera).isPreviewing());

        // With only EAN_8 enabled, a blank frame and an EAN-13 frame give no read, and the preview
        // goes on.
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        shadowOf(camera).invokePreviewCallback(frame(BarcodeFormat.EAN_13, "5901234123457"));
        assertTrue(reads.isEmpty());
        assertTrue(shadowOf(camera).isPreviewing());

        // A matching frame is delivered once, releases the camera and leaves the engine not
        // decoding.
        shadowOf(camera).invokePreviewCallback(frame(BarcodeFormat.EAN_8, "96385074"));
        assertEquals(Arrays.asList("EAN_8: 96385074"), reads);
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(BarcodeManager.isDecoding());

        // Cancelling an open camera scan releases that camera too.
        scanner.doScan(receiver, profile);
        camera = camera(scanner);
        scanner.cancelScan(true);
        assertTrue(shadowOf(camera).isReleased());

        // With only MSI enabled the same EAN-8 frame adds nothing, so reads still holds its one
        // earlier entry.
        profile.setEnabledSymbologies(EnumSet.of(ScannerSymbology.MSI));
        scanner.doScan(receiver, profile);
        shadowOf(camera(scanner)).invokePreviewCallback(frame(BarcodeFormat.EAN_8, "96385074"));
        assertEquals(1, reads.size());
    }

    @Test
    public void symbologiesMapBothWaysByDeviceSdkVersion() {
        // The device SDK revision here is at least 1.10 and below 1.31; a lower major, as in 0.99,
        // passes whatever its minor.
        assertTrue(SystemVersion.isDeviceSdkAboveOrEqualRevision(1, 10));
        assertTrue(SystemVersion.isDeviceSdkAboveOrEqualRevision(0, 99));
        assertFalse(SystemVersion.isDeviceSdkAboveOrEqualRevision(1, 31));
        assertFalse(SystemVersion.isDeviceSdkAboveOrEqualRevision(2, 0));

        // Forward, UPC_E1 shares Symbology.UPCE and CompositeAB has none. Back from a BarcodeID,
        // addon and ISBN kinds fold to UPC_E0 and EAN_13, and an unmapped kind such as CODE32
        // gives UNKNOWN rather than null.
        assertEquals(Symbology.UPCE, ScannerUtils.scannerSymbologyToBarcodeType(ScannerSymbology.UPC_E1));
        assertEquals(Symbology.DOTCODE, ScannerUtils.scannerSymbologyToBarcodeType(ScannerSymbology.DotCode));
        assertNull(ScannerUtils.scannerSymbologyToBarcodeType(ScannerSymbology.CompositeAB));
        assertEquals(ScannerSymbology.UPC_E0, ScannerUtils.barcodeIdToScannerSymbology(BarcodeID.UPCE_ADDON5));
        assertEquals(ScannerSymbology.EAN_13, ScannerUtils.barcodeIdToScannerSymbology(BarcodeID.EAN13_ISBN));
        assertEquals(ScannerSymbology.DotCode, ScannerUtils.barcodeIdToScannerSymbology(BarcodeID.DOTCODE));
        assertEquals(ScannerSymbology.UNKNOWN, ScannerUtils.barcodeIdToScannerSymbology(BarcodeID.CODE32));
    }
}
