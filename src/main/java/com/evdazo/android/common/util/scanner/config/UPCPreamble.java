/*
 * How much of the UPC preamble is sent with the data.
 */
package com.evdazo.android.common.util.scanner.config;

public enum UPCPreamble {
    NO_PREAMBLE, SYSTEM_CHARACTER, SYSTEM_CHARACTER_AND_COUNTRY_CODE
}
