/*
 * Value object that describes one scan. It holds the enabled symbologies as an EnumSet, settings
 * per symbology in an EnumMap, and flags for the scanner. equals and hashCode go through the same
 * values array, so profiles with the same contents compare equal and hash alike. It is mutable: a
 * profile changed after being put in a hash set or map can no longer be found there.
 */
package com.evdazo.android.common.util.scanner;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * What a scan reads: the enabled symbologies with their settings, and the scanner's options.
 * Profiles with the same values are equal.
 */
public class ScannerProfile {

    public enum FlashMode { OFF, ALWAYS_ON }

    /**
     * An EnumSet keeps symbologies in declaration order and ignores duplicates.
     */
    private final Set<ScannerSymbology> enabledSymbologies = EnumSet.noneOf(ScannerSymbology.class);
    private final Map<ScannerSymbology, ScannerSymbologyConfig> symbologyConfigs = new EnumMap<>(ScannerSymbology.class);
    private boolean pickListMode;
    private FlashMode flashMode = FlashMode.OFF;
    private boolean softSpotMode;
    private boolean useCamera;

    public Set<ScannerSymbology> getEnabledSymbologies() {
        // Returns the live set, so changes made by the caller change this profile.
        return enabledSymbologies;
    }

    public void setEnabledSymbologies(Collection<ScannerSymbology> symbologies) {
        // The set is cleared first, so when addAll throws (a null collection or a null element)
        // the profile is left with no symbologies.
        enabledSymbologies.clear();
        enabledSymbologies.addAll(symbologies);
    }

    /**
     * Null when the symbology has no settings of its own.
     */
    public ScannerSymbologyConfig getSymbologyConfig(ScannerSymbology symbology) {
        return symbologyConfigs.get(symbology);
    }

    public void setSymbologyConfig(ScannerSymbology symbology, ScannerSymbologyConfig config) {
        // Replaces any earlier config for that symbology. A null config reads back as null, the
        // same as an absent one.
        symbologyConfigs.put(symbology, config);
    }

    public boolean isPickListMode() {
        return pickListMode;
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
    }

    public boolean isSoftSpotMode() {
        return softSpotMode;
    }

    /**
     * True when the scan is to be made with the camera.
     */
    public boolean isUseCamera() {
        return useCamera;
    }

    public void setUseCamera(boolean useCamera) {
        this.useCamera = useCamera;
    }

    private Object[] values() {
        // equals and hashCode both read this array. A new field left out of it is ignored by both.
        return new Object[] { enabledSymbologies, symbologyConfigs, pickListMode, flashMode, softSpotMode, useCamera };
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares element by element with equals, and EnumSet and EnumMap compare
        // by contents.
        return o instanceof ScannerProfile && Arrays.equals(values(), ((ScannerProfile) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
