// Stand-in for AndroidAutoSize's CustomAdapt: the per-screen size settings an activity declares (no automatic rescaling here).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: the design size is a width; false: a height. */
    boolean isBaseOnWidth();

    /** The design size in dp. */
    float getSizeInDp();
}
