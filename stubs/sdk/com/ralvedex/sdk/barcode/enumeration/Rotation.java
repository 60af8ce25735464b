// Stand-in for the SNBC label-printer SDK (device SDK, not served): rotation of a label item.
package com.ralvedex.sdk.barcode.enumeration;

public enum Rotation {
    Rotation0
}
