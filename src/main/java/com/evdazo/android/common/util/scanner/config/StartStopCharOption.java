/*
 * Whether start and stop characters are sent with the data.
 */
package com.evdazo.android.common.util.scanner.config;

public enum StartStopCharOption {
    TRANSMITTED, NOT_TRANSMITTED
}
