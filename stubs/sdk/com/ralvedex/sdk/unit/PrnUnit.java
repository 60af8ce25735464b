// Stand-in for the SNBC label-printer SDK (device SDK, not served): measuring units.
package com.ralvedex.sdk.unit;

public enum PrnUnit {
    Dot
}
