// Stand-in for the SNBC label-printer SDK (device SDK, not served): print directions.
package com.ralvedex.sdk.barcode.enumeration;

public enum PrinterDirection {
    Rotation180
}
