// Stand-in for the SNBC label-printer SDK (device SDK, not served): QR error correction levels.
package com.ralvedex.sdk.barcode.enumeration;

public enum QRLevel {
    QR_LEVEL_L(0);
    private final int level;

    QRLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
