// Stand-in for the IMU SDK's math helpers.
package com.ant.phone.imu.math;

public class MathUtils {
    /**
     * out = matrix x (in, 1), with matrix a column-major 4x4 as android.opengl.Matrix uses.
     */
    public static void transformPoint(Vector3f in, Vector3f out, float[] matrix) {
        float x = matrix[0] * in.x + matrix[4] * in.y + matrix[8] * in.z + matrix[12];
        float y = matrix[1] * in.x + matrix[5] * in.y + matrix[9] * in.z + matrix[13];
        float z = matrix[2] * in.x + matrix[6] * in.y + matrix[10] * in.z + matrix[14];
        out.x = x;
        out.y = y;
        out.z = z;
    }
}
