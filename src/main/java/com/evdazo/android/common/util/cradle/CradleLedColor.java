/*
 * Colours that setLedState can ask the cradle to show.
 */
package com.evdazo.android.common.util.cradle;

public enum CradleLedColor {
    GREEN, RED
}
