/*
 * Check-digit handling for a symbology. Its null-tolerant static helpers treat a missing setting
 * as OFF.
 */
package com.evdazo.android.common.util.scanner.config;

public enum CheckDigit {
    OFF, CHECK, CHECK_AND_TRANSMIT;

    /**
     * True when the check digit is verified. False for null.
     */
    public static boolean isEnabled(CheckDigit checkDigit) {
        return checkDigit == CHECK || checkDigit == CHECK_AND_TRANSMIT;
    }

    /**
     * True when the check digit is sent with the data. False for null.
     */
    public static boolean isTransmitted(CheckDigit checkDigit) {
        return checkDigit == CHECK_AND_TRANSMIT;
    }
}
