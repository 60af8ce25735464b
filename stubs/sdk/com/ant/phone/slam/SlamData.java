// Stand-in for the SLAM SDK's result of one frame: pose matrix, point data and profile.
package com.ant.phone.slam;

public class SlamData {
    public float[] matrix;
    public float[] data;
    public SlamProfile profile;
}
