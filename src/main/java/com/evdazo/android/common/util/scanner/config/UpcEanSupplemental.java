/*
 * Which UPC/EAN supplements are read with the main code.
 */
package com.evdazo.android.common.util.scanner.config;

public enum UpcEanSupplemental {
    NONE, SUPPLEMENTAL_2, SUPPLEMENTAL_5, SUPPLEMENTAL_2_PLUS_5
}
