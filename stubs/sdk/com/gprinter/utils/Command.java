// Stand-in for the Gprinter label SDK (device SDK, not served): the printer command languages.
package com.gprinter.utils;

public enum Command {
    TSC
}
