/*
 * Light patterns that setLedState can ask for.
 */
package com.evdazo.android.common.util.cradle;

public enum CradleLedState {
    OFF, ON, BLINKING, BLINKING_SLOW, BLINKING_FAST
}
