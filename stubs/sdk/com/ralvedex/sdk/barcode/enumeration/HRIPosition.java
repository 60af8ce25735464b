// Stand-in for the SNBC label-printer SDK (device SDK, not served): where a barcode's readable text goes.
package com.ralvedex.sdk.barcode.enumeration;

public enum HRIPosition {
    AlignCenter
}
