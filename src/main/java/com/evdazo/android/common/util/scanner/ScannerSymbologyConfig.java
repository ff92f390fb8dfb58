/*
 * Holds the options for one symbology as plain fields. Only the check digit, the UPC preamble and
 * the two lengths have setters; the other options keep their defaults of null, false or 0. equals
 * and hashCode compare every field through one values array, so two configs with the same options
 * are equal, as ScannerProfile equality relies on.
 */
package com.evdazo.android.common.util.scanner;

import com.evdazo.android.common.util.scanner.config.CheckDigit;
import com.evdazo.android.common.util.scanner.config.MSICheckDigitNumber;
import com.evdazo.android.common.util.scanner.config.StartStopCharOption;
import com.evdazo.android.common.util.scanner.config.UPCPreamble;
import com.evdazo.android.common.util.scanner.config.UpcEanSupplemental;

import java.util.Arrays;

/**
 * Settings of one symbology in a {@link ScannerProfile}. Unset options are null or false.
 */
public class ScannerSymbologyConfig {

    /**
     * CheckDigit.isEnabled and isTransmitted treat null here as OFF.
     */
    private CheckDigit checkDigit;
    /**
     * Boxed, so null means "not set" and is different from an explicit false.
     */
    private Boolean checkDigitReport;
    private UPCPreamble upc_Preamble;
    private UpcEanSupplemental upcEan_supplemental;
    private boolean convertToEAN13;
    private boolean convertToUpcA;
    /**
     * Both lengths default to 0; this class applies no range and no rule that the minimum is at
     * most the maximum.
     */
    private int minLength;
    private int maxLength;
    private boolean code39_fullAsciiConversion;
    private StartStopCharOption startStopCharOption;
    private boolean codabar_clsiFormatting;
    private boolean code128_eanSubType;
    private MSICheckDigitNumber msi_checkDigitNumber;

    public CheckDigit getCheckDigit() {
        return checkDigit;
    }

    public void setCheckDigit(CheckDigit checkDigit) {
        this.checkDigit = checkDigit;
    }

    public Boolean getCheckDigitReport() {
        return checkDigitReport;
    }

    /**
     * AbstractScanner.handleCountryCode reads this to decide whether to put "0" before UPC data.
     */
    public UPCPreamble getUpc_Preamble() {
        return upc_Preamble;
    }

    public void setUpc_Preamble(UPCPreamble upc_Preamble) {
        this.upc_Preamble = upc_Preamble;
    }

    public UpcEanSupplemental getUpcEan_supplemental() {
        return upcEan_supplemental;
    }

    public boolean getConvertToEAN13() {
        return convertToEAN13;
    }

    public boolean getConvertToUpcA() {
        return convertToUpcA;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean getCode39_fullAsciiConversion() {
        return code39_fullAsciiConversion;
    }

    public StartStopCharOption getStartStopCharOption() {
        return startStopCharOption;
    }

    public boolean getCodabar_clsiFormatting() {
        return codabar_clsiFormatting;
    }

    public boolean getCode128_eanSubType() {
        return code128_eanSubType;
    }

    public MSICheckDigitNumber getMsi_checkDigitNumber() {
        return msi_checkDigitNumber;
    }

    /**
     * Every field is listed here in a fixed order; a field left out is ignored by equals and
     * hashCode.
     */
    private Object[] values() {
        return new Object[] { checkDigit, checkDigitReport, upc_Preamble, upcEan_supplemental,
                convertToEAN13, convertToUpcA, minLength, maxLength, code39_fullAsciiConversion,
                startStopCharOption, codabar_clsiFormatting, code128_eanSubType, msi_checkDigitNumber };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScannerSymbologyConfig && Arrays.equals(values(), ((ScannerSymbologyConfig) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
