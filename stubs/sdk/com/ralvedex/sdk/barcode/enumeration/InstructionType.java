// Stand-in for the SNBC label-printer SDK (device SDK, not served): printer command languages.
package com.ralvedex.sdk.barcode.enumeration;

public enum InstructionType {
    BPLZ
}
