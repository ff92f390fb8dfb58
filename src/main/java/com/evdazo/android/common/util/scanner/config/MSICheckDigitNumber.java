/*
 * Check-digit schemes that can be chosen for MSI.
 */
package com.evdazo.android.common.util.scanner.config;

public enum MSICheckDigitNumber {
    MOD_10, MOD10_THEN_MOD10, MOD11_THEN_MOD10
}
