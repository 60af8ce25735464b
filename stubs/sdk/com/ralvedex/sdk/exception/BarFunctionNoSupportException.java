// Stand-in for the SNBC label-printer SDK (device SDK, not served): thrown for a function the printer lacks.
package com.ralvedex.sdk.exception;

public class BarFunctionNoSupportException extends Exception {
    public BarFunctionNoSupportException(String message) {
        super(message);
    }
}
