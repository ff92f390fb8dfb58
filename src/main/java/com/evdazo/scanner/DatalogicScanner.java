/*
 * Adapts the Datalogic barcode SDK to the app's AbstractScanner contract. resume binds the
 * hardware trigger V-scan codes to a private key code, registers this object as the SDK read
 * listener, and turns off the wedge outputs and good-read beep after saving their current values.
 * prepareForScan and doScan push a ScannerProfile into the decoder configuration, skipping the
 * work when the profile equals the last one applied, and doScan then starts decoding. onRead trims
 * the decoded text, passes it through handleCountryCode and hands it to the stored receiver. pause
 * and release undo what resume set up, so resume must run before either for the restored values to
 * mean anything.
 */
package com.evdazo.scanner;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;

import com.datalogic.decode.BarcodeManager;
import com.datalogic.decode.DecodeResult;
import com.datalogic.decode.ReadListener;
import com.datalogic.decode.Symbology;
import com.datalogic.decode.configuration.Aztec;
import com.datalogic.decode.configuration.Codabar;
import com.datalogic.decode.configuration.Code128;
import com.datalogic.decode.configuration.Code39;
import com.datalogic.decode.configuration.Code93;
import com.datalogic.decode.configuration.Composite;
import com.datalogic.decode.configuration.Datamatrix;
import com.datalogic.decode.configuration.DecodingNotification;
import com.datalogic.decode.configuration.Discrete25;
import com.datalogic.decode.configuration.DisplayNotification;
import com.datalogic.decode.configuration.DotCode;
import com.datalogic.decode.configuration.Ean13;
import com.datalogic.decode.configuration.Ean8;
import com.datalogic.decode.configuration.GoodRead;
import com.datalogic.decode.configuration.Gs1DataBar_Expanded;
import com.datalogic.decode.configuration.IntentWedge;
import com.datalogic.decode.configuration.Interleaved25;
import com.datalogic.decode.configuration.KeyboardWedge;
import com.datalogic.decode.configuration.LengthControlMode;
import com.datalogic.decode.configuration.Matrix25;
import com.datalogic.decode.configuration.Maxicode;
import com.datalogic.decode.configuration.MicroQR;
import com.datalogic.decode.configuration.Micropdf417;
import com.datalogic.decode.configuration.Msi;
import com.datalogic.decode.configuration.Pdf417;
import com.datalogic.decode.configuration.PostalRoyalMail;
import com.datalogic.decode.configuration.QRCode;
import com.datalogic.decode.configuration.ScannerOptions;
import com.datalogic.decode.configuration.UpcA;
import com.datalogic.decode.configuration.UpcE;
import com.datalogic.decode.configuration.UpcEanCompositeMode;
import com.datalogic.decode.configuration.UpcEanExtensions;
import com.datalogic.decode.configuration.WebWedge;
import com.datalogic.device.input.KeyCodeEntry;
import com.datalogic.device.input.KeyboardManager;
import com.datalogic.device.input.VScanEntry;
import com.datalogic.softspot.SoftSpot;
import com.evdazo.MclEngineProxy;
import com.evdazo.android.MclAndroidApplication;
import com.evdazo.android.common.util.AbstractScanner;
import com.evdazo.android.common.util.scanner.ScannerProfile;
import com.evdazo.android.common.util.scanner.ScannerResultReceiver;
import com.evdazo.android.common.util.scanner.ScannerSymbology;
import com.evdazo.android.common.util.scanner.ScannerSymbologyConfig;
import com.evdazo.android.common.util.scanner.config.CheckDigit;
import com.evdazo.android.common.util.scanner.config.MSICheckDigitNumber;
import com.evdazo.android.common.util.scanner.config.StartStopCharOption;
import com.evdazo.android.common.util.scanner.config.UPCPreamble;
import com.evdazo.android.common.util.scanner.config.UpcEanSupplemental;
import com.evdazo.util.SystemVersion;

/**
 * Implements ReadListener, so the BarcodeManager calls onRead for each decode once resume has
 * registered this instance. Values saved in resume (wedge flags and beep volume) are written back
 * by pause and release.
 */
class DatalogicScanner extends AbstractScanner implements ReadListener {
    private static final String TAG = DatalogicScanner.class.getSimpleName();
    /**
     * The same array drives applyMclKeyMapping and removeMclMapping, so mapping and unmapping
     * always cover the same set of codes.
     */
    private static final int[] TRIGGER_V_SCAN_CODES = new int[] { 310, 311, 315, 314, 317 };
    // Key code the trigger V-scan codes are mapped to
    private static final int KEYCODE_MCL_DECODE = 32802;

    /**
     * The one decoder handle used for listener registration, decode start and stop, and every
     * configuration object's load and store.
     */
    private final BarcodeManager barcodeManager;
    private final KeyboardManager keyboardManager;

    /**
     * Profile last pushed to the decoder. configure returns early when the new profile equals it.
     * resume resets it to null so that the first configure after a resume always rewrites the
     * settings.
     */
    private ScannerProfile lastConfigureScannerProfile = null;
    /**
     * Good-read beep volume captured by silenceGoodRead and written back by
     * resetGoodReadAudioVolume.
     */
    private Integer oldGoodReadAudioVolume = 0;
    /**
     * Enable states captured by disableAllWedgeMode just before it switches each wedge off.
     * resetWedgeModes restores exactly these three values.
     */
    private boolean wasKeyboardWedgeModeActivated = false;
    private boolean wasIntentWedgeModeActivated = false;
    private boolean wasWebWedgeModeActivated = false;
    /**
     * On-screen trigger. It is shown or hidden around scans only when useOnScreenTriggerOsDefault
     * returns true.
     */
    private final SoftSpot softSpot;
    /**
     * Sampled once at construction. release uses it to put the soft spot's enabled state back to
     * what it was then, regardless of what resume changed.
     */
    private boolean isSoftSpotEnabledOnStart;

    /**
     * Creates the SDK managers eagerly, but maps nothing and registers no listener until resume.
     * The application context must already be available, because SoftSpot is built from it.
     */
    DatalogicScanner() {
        barcodeManager = new BarcodeManager();
        keyboardManager = new KeyboardManager();
        softSpot = new SoftSpot(MclAndroidApplication.getAppContext());
        isSoftSpotEnabledOnStart = softSpot.isEnabled();
    }

    /**
     * Sets the MCL trigger key mapping so triggering one of the trigger V-scan codes simulates the scanner trigger
     */
    private void applyMclKeyMapping() {
        // When getMappedKeyCodes returns null, nothing is mapped, so every code gets mapped. A
        // code already bound to any key is left alone, which also makes a second call map nothing
        // new.
        for (int triggerVScanCode : TRIGGER_V_SCAN_CODES) {
            // Don't step on a V-scan code that is already mapped
            if (keyboardManager.getMappedKeyCodes() == null ||
                    keyboardManager.getMappedKeyCodes().get(new VScanEntry(triggerVScanCode)) == null) {
                // A fresh entry is created for each V-scan code, and each mapping is made
                // independently.
                KeyCodeEntry keyCodeEntry = new KeyCodeEntry(KEYCODE_MCL_DECODE);
                keyboardManager.mapKeyCode(new VScanEntry(triggerVScanCode), keyCodeEntry);
            }
        }
    }

    /**
     * Removes the MCL trigger key mapping (only removes mapping from KEYCODE_MCL_DECODE)
     */
    private void removeMclMapping() {

        if (keyboardManager.getMappedKeyCodes() == null) return; // No keys mapped

        for (int triggerVScanCode : TRIGGER_V_SCAN_CODES) {
            KeyCodeEntry currentMapping =
                    keyboardManager.getMappedKeyCodes().get(new VScanEntry(triggerVScanCode));

            // Only entries that point at KEYCODE_MCL_DECODE are cleared. A code that
            // applyMclKeyMapping skipped because another key already owned it keeps that other
            // mapping.
            if (currentMapping != null && currentMapping.getKeyCode() == KEYCODE_MCL_DECODE) {
                keyboardManager.clearMapping(new VScanEntry(triggerVScanCode));
            }
        }
    }

    /**
     * Applies the profile before storing the receiver, so the decoder settings match the profile
     * before any read is delivered. With the OS-default on-screen trigger, the soft spot is shown.
     */
    @Override
    public void prepareForScan(final ScannerResultReceiver resultReceiver, final ScannerProfile scannerProfile) {
        configure(scannerProfile);
        scannerResultReceiver = resultReceiver;
        if (useOnScreenTriggerOsDefault()) {
            softSpot.show();
        }
    }

    /**
     * Mirrors softPause. The soft spot is shown again only under the same OS-default setting that
     * hides it.
     */
    @Override
    public void softResume() {
        if (useOnScreenTriggerOsDefault()) {
            softSpot.show();
        }
    }

    /**
     * Hides the soft spot only when it is under OS-default control. Mapping, listener and decoder
     * state are left as they are.
     */
    @Override
    public void softPause() {
        if (useOnScreenTriggerOsDefault()) {
            softSpot.hide();
        }
    }

    /**
     * The receiver and the configuration are set before startDecode, so a read from this decode
     * goes to this receiver with these settings. configure costs nothing when the profile is
     * unchanged.
     */
    @Override
    public void doScan(final ScannerResultReceiver resultReceiver, final ScannerProfile scannerProfile) {
        super.doScan(resultReceiver, scannerProfile);
        scannerResultReceiver = resultReceiver;
        configure(scannerProfile);
        barcodeManager.startDecode();
    }

    /**
     * userCancelled is not used; only the decoder is stopped, and the receiver stays set.
     */
    @Override
    public void cancelScan(final boolean userCancelled) {
        barcodeManager.stopDecode();
    }

    /**
     * Undoes resume: it clears the trigger mapping, unregisters the listener, and restores wedge
     * states and beep volume from the saved values. It then returns the soft spot to its enabled
     * state at construction, showing it again if it was enabled then.
     */
    @Override
    public void release() {
        removeMclMapping();
        barcodeManager.removeReadListener(this);
        resetWedgeModes();
        resetGoodReadAudioVolume();
        if (isSoftSpotEnabledOnStart) {
            softSpot.setEnabled(true);
            softSpot.show();
        } else {
            softSpot.setEnabled(false);
        }
    }

    /**
     * returns true if we want to use the OS Default for the On Screen trigger
     */
    private boolean useOnScreenTriggerOsDefault() {
        // Reads scanner.OnScreenTrigger with the default "N" and tests the first letter without
        // regard to case. Any value starting with "O" or "o" yields true; the default and every
        // other value yield false.
        return  MclEngineProxy.GetParameterService()
                    .Get("scanner.OnScreenTrigger", "N")
                    .toUpperCase()
                    .startsWith("O");
    }

    private boolean keepTriggerOnScreen() {
        // Defaults to true when the parameter is unset, so onRead leaves the soft spot visible
        // unless scanner.KeepOnScreenTrigger is set to false.
        return MclEngineProxy.GetParameterService()
                .GetAsBool("scanner.KeepOnScreenTrigger", true);
    }

    /**
     * The mapping and the listener are set up first. disableAllWedgeMode and silenceGoodRead then
     * capture the current SDK values before overwriting them, and pause and release restore those
     * values later. The soft spot is disabled unless it is under OS-default control. Clearing
     * lastConfigureScannerProfile forces the next configure to rewrite every setting.
     */
    @Override
    public void resume(final Context context) {
        applyMclKeyMapping();
        barcodeManager.addReadListener(this);
        disableAllWedgeMode();
        silenceGoodRead();
        if (!useOnScreenTriggerOsDefault()) {
            softSpot.setEnabled(false);
        }
        lastConfigureScannerProfile = null;
    }

    /**
     * Stops any running decode before dropping the listener and the mapping, then restores wedges
     * and beep volume. Unlike release, it leaves the soft spot's enabled state untouched.
     */
    @Override
    public void pause(final Context context) {
        barcodeManager.stopDecode();
        removeMclMapping();
        barcodeManager.removeReadListener(this);
        resetWedgeModes();
        resetGoodReadAudioVolume();
    }

    /**
     * Only the first key-down counts, because a held trigger produces repeat events. Example:
     * repeatCount 0 with KEYCODE_MCL_DECODE returns true, while repeatCount 2 with the same code
     * returns false, as does any other key code.
     */
    @Override
    public boolean isScanTriggered(final int keyCode, final KeyEvent keyEvent) {
        boolean isTriggered = false;
        // If repeatCount > 0 then ignore
        if (keyEvent.getRepeatCount() <= 0) {
            isTriggered = keyCode == KEYCODE_MCL_DECODE;
        }
        return isTriggered;
    }

    /**
     * Called by the SDK for each decode. The barcode ID is translated to a ScannerSymbology, and
     * handleCountryCode may change both the data and the symbology before delivery.
     */
    @Override
    public void onRead(final DecodeResult decodeResult) {
        final ScannerSymbology scannerSymbology = ScannerUtils.barcodeIdToScannerSymbology( decodeResult.getBarcodeID() );
        String data = decodeResult.getText();
        // Removes at most one trailing newline: "12345\n" becomes "12345", and "12345\n\n" becomes
        // "12345\n". Null text skips the trim and reaches handleCountryCode as null.
        if (data != null && data.endsWith("\n")) {
            data = data.substring(0, data.length() - 1);
        }
        final Pair<String, ScannerSymbology> result = super.handleCountryCode(data, scannerSymbology);
        // With no receiver set, the result is dropped and the soft spot is not hidden.
        if (scannerResultReceiver != null) {
            scannerResultReceiver.scanComplete(result.first, result.second, null);
            if (!keepTriggerOnScreen()) {
                softSpot.hide();
            }
        }
    }

    /**
     * Rebuilds the decoder setup from the profile. Every symbology is switched off, then each
     * enabled one is switched on, and if it has a config, its SDK configuration object is filled
     * and stored. Global options, the green spot and display notification follow. An equal profile
     * next time skips all of this; since equality is what counts, passing the same object again
     * after changing it in place does not reapply it. scannerProfile must be non-null for the
     * equals call.
     */
    private void configure(final ScannerProfile scannerProfile) {
        if (scannerProfile.equals(lastConfigureScannerProfile)) return; // No changes since last time configure was called
        // Read Current Options so we don't mess any values up we aren't configuring.
        ScannerOptions scannerOptions = new ScannerOptions(barcodeManager);

        // Let's start with every symbology disabled and enable what we want
        barcodeManager.enableAllSymbologies(false);

        // Symbologies
        for (ScannerSymbology scannerSymbology : scannerProfile.getEnabledSymbologies() ) {
            // A null Symbology means the SDK has no match. CompositeAB and CompositeC still go on,
            // because they are set up in the composite case below rather than through
            // enableSymbology.
            Symbology symbology = ScannerUtils.scannerSymbologyToBarcodeType( scannerSymbology );
            // Handle Composite Symbology special cases
            if (symbology==null && scannerSymbology!= ScannerSymbology.CompositeAB && scannerSymbology!= ScannerSymbology.CompositeC) {
                Log.d(TAG, String.format("Symbology %s not supported", scannerSymbology.getMclName()));
                continue;
            }

            // Guards the composite cases, whose symbology is null.
            if (symbology != null) {
                barcodeManager.enableSymbology(symbology, true);
            }

            // A symbology enabled without a config changes only its enable flag; its other SDK
            // settings stay as they were.
            ScannerSymbologyConfig config = scannerProfile.getSymbologyConfig(scannerSymbology);
            // Do we have a Configuration details
            if (config==null) continue;

            // Handle UPC/EAN Supplemental settings for all UPC/EAN symbologies here
            if (scannerSymbology == ScannerSymbology.UPC_A ||
                    scannerSymbology == ScannerSymbology.UPC_E0 ||
                    scannerSymbology == ScannerSymbology.UPC_E1 ||
                    scannerSymbology == ScannerSymbology.EAN_8  ||
                    scannerSymbology == ScannerSymbology.EAN_13  ||
                    scannerSymbology == ScannerSymbology.UCC_EAN128) {

                // SUPPLEMENTAL_2 enables only 2-digit add-ons, SUPPLEMENTAL_5 only 5-digit,
                // SUPPLEMENTAL_2_PLUS_5 both, and any other value neither; require is true in
                // every case. Because one shared UpcEanExtensions is stored each time, the last
                // UPC/EAN entry with a config in the loop decides the final values.
                UpcEanExtensions upcEanExtensions = new UpcEanExtensions(barcodeManager);

                upcEanExtensions.enable2Digit.set(config.getUpcEan_supplemental() == UpcEanSupplemental.SUPPLEMENTAL_2 || config.getUpcEan_supplemental() == UpcEanSupplemental.SUPPLEMENTAL_2_PLUS_5);
                upcEanExtensions.enable5Digit.set(config.getUpcEan_supplemental() == UpcEanSupplemental.SUPPLEMENTAL_5 || config.getUpcEan_supplemental() == UpcEanSupplemental.SUPPLEMENTAL_2_PLUS_5);
                upcEanExtensions.require.set(true);
                upcEanExtensions.store(barcodeManager, false);
            }

            // Barcode Symbology Specific Settings Here
            switch (scannerSymbology) {
                // Code Symbologies
                case UPC_A: {
                    // The system digit is sent for every preamble setting except NO_PREAMBLE.
                    UpcA upcA = new UpcA(barcodeManager);
                    upcA.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    upcA.sendSystemDigit.set(config.getUpc_Preamble()!= UPCPreamble.NO_PREAMBLE);
                    upcA.convertToEan13.set(config.getConvertToEAN13());
                    upcA.store(barcodeManager, false);
                    break;
                }
                // E0 and E1 write the same UpcE object, so whichever comes later in the loop wins.
                case UPC_E0:
                case UPC_E1:
                {
                    UpcE upcE = new UpcE(barcodeManager);
                    upcE.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    upcE.sendSystemDigit.set(config.getUpc_Preamble()!= UPCPreamble.NO_PREAMBLE);
                    upcE.convertToUpcA.set(config.getConvertToUpcA());
                    upcE.store(barcodeManager, false);
                    break;
                }
                case EAN_13: {
                    Ean13 ean13 = new Ean13(barcodeManager);
                    ean13.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    ean13.store(barcodeManager, false);
                    break;
                }
                case EAN_8: {
                    Ean8 ean8 = new Ean8(barcodeManager);
                    ean8.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    ean8.convertToEan13.set(config.getConvertToEAN13());
                    ean8.store(barcodeManager, false);
                    break;
                }
                // Length checking uses the config's min and max as a range. enableChecksum is true
                // only when getCheckDigitReport is non-null and true, so null counts as false.
                // Transmission of the check digit follows CheckDigit.isTransmitted independently.
                case Code39: {
                    Code39 code39 = new Code39(barcodeManager);
                    code39.lengthMode.set(LengthControlMode.RANGE);
                    code39.Length1.set(config.getMinLength());
                    code39.Length2.set(config.getMaxLength());
                    code39.fullAscii.set(config.getCode39_fullAsciiConversion());
                    code39.enableChecksum.set(config.getCheckDigitReport()!=null && config.getCheckDigitReport());
                    code39.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    code39.store(barcodeManager, false);
                    break;
                }
                // Start and stop characters are sent for every option except NOT_TRANSMITTED.
                // Checking and sending the check digit are both derived from the single CheckDigit
                // value.
                case Codabar: {
                    Codabar codabar = new Codabar(barcodeManager);
                    codabar.lengthMode.set(LengthControlMode.RANGE);
                    codabar.Length1.set(config.getMinLength());
                    codabar.Length2.set(config.getMaxLength());
                    codabar.sendStartStop.set(config.getStartStopCharOption() != StartStopCharOption.NOT_TRANSMITTED);
                    codabar.convertToCLSI.set(config.getCodabar_clsiFormatting());
                    codabar.enableChecksum.set(CheckDigit.isEnabled(config.getCheckDigit()));
                    codabar.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    codabar.store(barcodeManager, false);
                    break;
                }
                case Code93: {
                    Code93 code93 = new Code93(barcodeManager);
                    code93.lengthMode.set(LengthControlMode.RANGE);
                    code93.Length1.set(config.getMinLength());
                    code93.Length2.set(config.getMaxLength());
                    code93.store(barcodeManager, false);
                    break;
                }
                // A later composite entry in the loop, on device SDK revision 1.7 or above, stores
                // Code128 again with no length limit and GS1-128 on, replacing these settings.
                case Code128: {
                    Code128 code128 = new Code128(barcodeManager);
                    code128.lengthMode.set(LengthControlMode.RANGE);
                    code128.Length1.set(config.getMinLength());
                    code128.Length2.set(config.getMaxLength());
                    code128.gs1_128.set(config.getCode128_eanSubType());
                    code128.store(barcodeManager, false);
                    break;
                }
                // Length control is NONE, so this config's min and max are not applied.
                case PDF417: {
                    Pdf417 pdf417 = new Pdf417(barcodeManager);
                    pdf417.lengthMode.set(LengthControlMode.NONE);
                    pdf417.store(barcodeManager, false);
                    break;
                }
                case Micro_PDF: {
                    Micropdf417 micropdf417 = new Micropdf417(barcodeManager);
                    micropdf417.lengthMode.set(LengthControlMode.RANGE);
                    micropdf417.Length1.set(config.getMinLength());
                    micropdf417.Length2.set(config.getMaxLength());
                    micropdf417.store(barcodeManager, false);
                    break;
                }
                case QRCode: {
                    QRCode qrcode = new QRCode(barcodeManager);
                    qrcode.lengthMode.set(LengthControlMode.RANGE);
                    qrcode.Length1.set(config.getMinLength());
                    qrcode.Length2.set(config.getMaxLength());
                    qrcode.store(barcodeManager, false);
                    break;
                }
                case MicroQRCode: {
                    MicroQR microQR = new MicroQR(barcodeManager);
                    microQR.lengthMode.set(LengthControlMode.RANGE);
                    microQR.Length1.set(config.getMinLength());
                    microQR.Length2.set(config.getMaxLength());
                    microQR.store(barcodeManager, false);
                    break;
                }
                case Datamatrix: {
                    Datamatrix dataMatrix = new Datamatrix(barcodeManager);
                    dataMatrix.lengthMode.set(LengthControlMode.RANGE);
                    dataMatrix.Length1.set(config.getMinLength());
                    dataMatrix.Length2.set(config.getMaxLength());
                    dataMatrix.store(barcodeManager, false);
                    break;
                }
                case Maxicode: {
                    Maxicode maxicode = new Maxicode(barcodeManager);
                    maxicode.lengthMode.set(LengthControlMode.RANGE);
                    maxicode.Length1.set(config.getMinLength());
                    maxicode.Length2.set(config.getMaxLength());
                    maxicode.store(barcodeManager, false);
                    break;
                }
                case DotCode: {
                    DotCode dotcode = new DotCode(barcodeManager);
                    dotcode.Length1.set(config.getMinLength());
                    dotcode.Length2.set(config.getMaxLength());
                    dotcode.lengthMode.set(LengthControlMode.RANGE);
                    dotcode.store(barcodeManager, false);
                    break;
                }
                case Aztec: {
                    Aztec aztec = new Aztec(barcodeManager);
                    aztec.lengthMode.set(LengthControlMode.RANGE);
                    aztec.Length1.set(config.getMinLength());
                    aztec.Length2.set(config.getMaxLength());
                    aztec.store(barcodeManager, false);
                    break;
                }
                // Length control is NONE here too; only checksum checking and transmission come
                // from the config.
                case Interleaved2Of5: {
                    Interleaved25 interleaved25 = new Interleaved25(barcodeManager);
                    interleaved25.lengthMode.set(LengthControlMode.NONE);
                    interleaved25.enableChecksum.set(CheckDigit.isEnabled(config.getCheckDigit()));
                    interleaved25.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    interleaved25.store(barcodeManager, false);
                    break;
                }
                case Standard2Of5: {
                    Discrete25 discrete25 = new Discrete25(barcodeManager);
                    discrete25.lengthMode.set(LengthControlMode.RANGE);
                    discrete25.Length1.set(config.getMinLength());
                    discrete25.Length2.set(config.getMaxLength());
                    discrete25.store(barcodeManager, false);
                    break;
                }
                case Matrix2Of5: {
                    Matrix25 matrix25 = new Matrix25(barcodeManager);
                    matrix25.lengthMode.set(LengthControlMode.RANGE);
                    matrix25.store(barcodeManager, false);
                    break;
                }
                // MOD_10 means a single check digit, so require2Checksum is false. Any other value
                // requires two check digits, and checksum2Mod11 is true only for MOD11_THEN_MOD10.
                // Example: MOD11_THEN_MOD10 gives true and true, and MOD_10 gives false and false.
                case MSI: {
                    Msi msi = new Msi(barcodeManager);
                    msi.lengthMode.set(LengthControlMode.RANGE);
                    msi.Length1.set(config.getMinLength());
                    msi.Length2.set(config.getMaxLength());
                    msi.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    msi.require2Checksum.set(config.getMsi_checkDigitNumber()!= MSICheckDigitNumber.MOD_10);
                    msi.checksum2Mod11.set(config.getMsi_checkDigitNumber()== MSICheckDigitNumber.MOD11_THEN_MOD10);
                    msi.store(barcodeManager, false);
                    break;
                }
                // No profile setting is applied; the object is stored as constructed.
                case RSSExpanded:
                {
                    Gs1DataBar_Expanded gs1DataBar = new Gs1DataBar_Expanded(barcodeManager);
                    gs1DataBar.store(barcodeManager, false);
                    break;
                }
                // Runs only on device SDK revision 1.7 or above, and only for entries that have a
                // config. Code128 is enabled with GS1-128 on and no length limit, overriding any
                // Code128 values stored earlier in the loop.
                case CompositeAB:
                case CompositeC: {
                    if (SystemVersion.isDeviceSdkAboveOrEqualRevision(1,7)) {
                        Composite composite = new Composite(barcodeManager);
                        composite.enable.set(true);
                        composite.upcEanMode.set(UpcEanCompositeMode.NEVER_LINKED);
                        Code128 code128 = new Code128(barcodeManager);
                        code128.enable.set(true);
                        code128.lengthMode.set(LengthControlMode.NONE);
                        code128.gs1_128.set(true);
                        code128.store(barcodeManager, false);
                    }
                    break;
                }
                // Only check-digit transmission is taken from the config.
                case BritishPostal: {
                    PostalRoyalMail postalRoyalMail = new PostalRoyalMail(barcodeManager);
                    postalRoyalMail.sendChecksum.set(CheckDigit.isTransmitted(config.getCheckDigit()));
                    postalRoyalMail.store(barcodeManager, false);
                    break;
                }
            }
        }

        // Applied once after the loop, independent of which symbologies are enabled. Illumination
        // is on only for FlashMode.ALWAYS_ON; every other mode stores false.
        scannerOptions.picklistEnable.set(scannerProfile.isPickListMode());
        scannerOptions.illuminationEnable.set(scannerProfile.getFlashMode() == ScannerProfile.FlashMode.ALWAYS_ON);
        
        scannerOptions.store(barcodeManager, false);

        // The green spot follows the profile's soft-spot mode.
        GoodRead goodRead = new GoodRead(barcodeManager);
        goodRead.greenSpotEnable.set(scannerProfile.isSoftSpotMode());
        goodRead.store(barcodeManager, false);

        // Display notification is stored as disabled for every profile.
        DisplayNotification displayNotification = new DisplayNotification(barcodeManager);
        displayNotification.enable.set( false );
        displayNotification.store(barcodeManager, false);
        // Recorded last, so a profile whose configuration throws part way is not remembered and
        // will be applied again on the next call.
        lastConfigureScannerProfile = scannerProfile;
    }

    /**
     * Set the Volume of the Good Read beep to 0
     */
    private void silenceGoodRead() {
        //The Barcode data comes via ReadEvent, the ReadEvent will play a good read or not according to this configuration value
        DecodingNotification decodingNotification = new DecodingNotification(barcodeManager);
        // Loads the device value first, so the volume saved below is the one in effect before this
        // method sets it to zero. It is called from resume and has to run before
        // resetGoodReadAudioVolume for the restore to bring that value back.
        decodingNotification.load(barcodeManager);

        //If goodReadAudioVolume set to 0, the Datalogic library will not play good read audio
        oldGoodReadAudioVolume = decodingNotification.goodReadAudioVolume.get();
        decodingNotification.goodReadAudioVolume.set(0);

        decodingNotification.store(barcodeManager, false);
    }

    /**
     * Reset the Volume of the Good Read beep to what it was before we set it to 0
     */
    private void resetGoodReadAudioVolume() {
        //The Barcode data comes via ReadEvent, the ReadEvent will play a good read or not according to this configuration value
        DecodingNotification decodingNotification = new DecodingNotification(barcodeManager);
        // Nothing is loaded here; only the volume field is set, to the value saved by
        // silenceGoodRead, before storing.
        decodingNotification.goodReadAudioVolume.set(oldGoodReadAudioVolume);
        decodingNotification.store(barcodeManager, false);
    }

    /**
     * Disabling All Wedge Mode
     */
    private void disableAllWedgeMode() {
        // Each wedge is loaded, its enable flag saved with null counted as off, then disabled and
        // stored. The saved flag therefore always records the state before this method changed it.
        if (barcodeManager != null) {
            final KeyboardWedge keyboardWedge = new KeyboardWedge(barcodeManager);
            keyboardWedge.load(barcodeManager);
            Boolean enabledProperty = keyboardWedge.enable.get();
            wasKeyboardWedgeModeActivated = enabledProperty != null && enabledProperty;
            keyboardWedge.enable.set(false);
            keyboardWedge.store(barcodeManager, false);

            final IntentWedge intentWedge = new IntentWedge(barcodeManager);
            intentWedge.load(barcodeManager);
            enabledProperty = intentWedge.enable.get();
            wasIntentWedgeModeActivated = enabledProperty != null && enabledProperty;
            intentWedge.enable.set(false);
            intentWedge.store(barcodeManager, false);
            // WebWedge is touched only on device SDK revision 1.7 or above. On older revisions,
            // wasWebWedgeModeActivated keeps its previous value and is never written back.
            if (SystemVersion.isDeviceSdkAboveOrEqualRevision(1,7)) {
                final WebWedge webWedge = new WebWedge(barcodeManager);
                webWedge.load(barcodeManager);
                enabledProperty = webWedge.enable.get();
                wasWebWedgeModeActivated = enabledProperty != null && enabledProperty;
                webWedge.enable.set(false);
                webWedge.store(barcodeManager, false);
            }
        }
    }

    /**
     * Restoring All Wedge Mode previous states
     */
    private void resetWedgeModes() {
        // Writes back the flags saved by disableAllWedgeMode without loading first. It is called
        // from both pause and release.
        if (barcodeManager != null) {
            final KeyboardWedge keyboardWedge = new KeyboardWedge(barcodeManager);
            keyboardWedge.enable.set(wasKeyboardWedgeModeActivated);
            keyboardWedge.store(barcodeManager, false);

            final IntentWedge intentWedge = new IntentWedge(barcodeManager);
            intentWedge.enable.set(wasIntentWedgeModeActivated);
            intentWedge.store(barcodeManager, false);
            // Uses the same revision gate as disableAllWedgeMode, so WebWedge is restored only
            // where it was saved.
            if (SystemVersion.isDeviceSdkAboveOrEqualRevision(1,7)) {
                final WebWedge webWedge = new WebWedge(barcodeManager);
                webWedge.enable.set(wasWebWedgeModeActivated);
                webWedge.store(barcodeManager, false);
            }
        }
    }
}
