// Stand-in for the SNBC label-printer SDK (device SDK, not served): one-dimensional barcode types.
package com.ralvedex.sdk.barcode.enumeration;

public enum BarCodeType {
    Code39, Code93, CodeEAN13, Code128
}
