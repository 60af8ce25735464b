/*
 * Decomposes a 4x4 matrix into translation, scale and rotation through native code and formats the
 * result for logs. decomposeMatrix transposes the input into a new array before the native call
 * and turns any Throwable, including a failed native link, into a logged null. getMatrixPrintStr
 * chains decomposition and formatting. The print methods log column-major arrays row by row.
 */
package com.alipay.android.phone.alice.internal;

import android.opengl.Matrix;

import com.alipay.android.phone.utils.XLog;

public class Ant2DTracker {
    public static final String TAG        = Ant2DTracker.class.getSimpleName();

    /**
     * Rounds half up to four decimals: 1.234567 becomes 12346 and then 1.2346.
     */
    public static float getDecimalFloat(double params) {
        long decimalValue = Math.round(params * (10000));
        return (float)decimalValue / (10000);
    }

    public static native float[] nativeDecomposeMatrix(float[] matrix4x4);

    public static float[] decomposeMatrix(float[] preMatrix4x4) {
        if (preMatrix4x4 != null) {
            try {
                float[] matrix4x4 = new float[16];
                // Transposes into a fresh array, so the caller's matrix is left unchanged.
                Matrix.transposeM(matrix4x4, 0, preMatrix4x4, 0);
                float[] decomposedMatrix = nativeDecomposeMatrix(matrix4x4);
                return decomposedMatrix;
            } catch (Throwable e) {
                XLog.e(TAG, "", e);
                return null;
            }
        }
        return null;
    }
    public static String getDecomposePrintStr(float[] decomposedMatrix) {
        // Only a nine-element result is formatted: indices 0-2 translation, 3-5 scale, 6-8
        // rotation, with the rotation converted from radians to degrees. Anything else returns
        // null.
        if (decomposedMatrix != null && decomposedMatrix.length == 9) {
            String decomposeStr = "\n trans : " + getDecimalFloat(decomposedMatrix[0])
                    + " , " + getDecimalFloat(decomposedMatrix[1])
                    + " , " + getDecimalFloat(decomposedMatrix[2])
                    + "\n scale : " + getDecimalFloat(decomposedMatrix[3])
                    + " , " + getDecimalFloat(decomposedMatrix[4])
                    + " , " + getDecimalFloat(decomposedMatrix[5])
                    + "\n rotate : " + getDecimalFloat(Math.toDegrees(decomposedMatrix[6]))
                    + " , " + getDecimalFloat(Math.toDegrees(decomposedMatrix[7]))
                    + " , " + getDecimalFloat(Math.toDegrees(decomposedMatrix[8]))
                    + "\n";
            return decomposeStr;
        }

        return null;
    }

    public static String getMatrixPrintStr(float[] preMatrix4x4) {
        return getDecomposePrintStr(decomposeMatrix(preMatrix4x4));
    }

    public void printMatrix(float [] matrix4x4){
        XLog.d(TAG, "<<<________________________________");
        for(int r = 0;r < 4; r++){
            // Index r, r+4, r+8, r+12 reads row r of a column-major matrix, so the array needs at
            // least 16 elements.
            String result = String.format("%.3f\t%.3f\t%.3f\t%.3f",matrix4x4[r],matrix4x4[r + 4],matrix4x4[r + 8],matrix4x4[r + 12]);
            XLog.d(TAG, result);
        }
        XLog.d(TAG, "___________________________________>>>\n\n\n");
    }

    public void printMatrix2d(float [] matrix3x3){
        XLog.d(TAG, "<<<________________________________");
        for(int r = 0;r < 3; r++){
            // The same row walk for a column-major 3x3 matrix of at least nine elements.
            String result = String.format("%.3f\t%.3f\t%.3f",matrix3x3[r],matrix3x3[r + 3],matrix3x3[r + 6]);
            XLog.d(TAG, result);
        }
        XLog.d(TAG, "________________________________>>>\n\n\n");
    }
}
