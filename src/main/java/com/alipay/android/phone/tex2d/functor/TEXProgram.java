/*
 * Wraps one linked GL shader program built from vertex and fragment source, and sets its uniforms
 * and vertex attributes by name. Attribute and uniform locations are queried once per name and
 * cached in two maps, so per-frame calls avoid repeated GL lookups. Callers call use(), set
 * attributes and uniforms, draw, then call unuse(). The static helpers build an orthographic
 * matrix and rectangle corners for drawing in pixel-like coordinates.
 */
package com.alipay.android.phone.tex2d.functor;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alipay.android.phone.tex2d.TEXUtil;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.HashMap;

public class TEXProgram {
    public int mProgram;

    public HashMap<String, Integer> mUniformMap = new HashMap<String, Integer>();
    public HashMap<String, Integer> mAttributemMap = new HashMap<String, Integer>();

    private int getAttributeId(String name) {
        // A name the program lacks gets location -1 from GL. That -1 is cached as well, so the
        // query is not repeated.
        Integer pos = mAttributemMap.get(name);
        if (pos == null) {
            pos = GLES20.glGetAttribLocation(mProgram, name);
            mAttributemMap.put(name, pos);
        }
        return pos;
    }

    private int getUniformId(String name) {
        Integer pos = mUniformMap.get(name);
        if (pos == null) {
            pos = GLES20.glGetUniformLocation(mProgram, name);
            mUniformMap.put(name, pos);
        }
        return pos;
    }

    public TEXProgram(String strVertex, String strFrag) {
        mProgram = TEXUtil.createProgram(strVertex, strFrag);
    }

    public void disableVertexAttriArray(String name) {
        int position = getAttributeId(name);
        GLES20.glDisableVertexAttribArray(position);
    }

    public void setFloatVec2(String uniformPos, float[] data) {
        int positon = getUniformId(uniformPos);
        TEXUtil.checkLocation(positon, uniformPos);
        GLES20.glUniform2fv(positon, 1, FloatBuffer.wrap(data));
    }

    public void setFloatVec3(String uniformPos, float[] data) {
        int positon = getUniformId(uniformPos);
        TEXUtil.checkLocation(positon, uniformPos);
        GLES20.glUniform3fv(positon, 1, FloatBuffer.wrap(data));
    }

    public void setFloatVec4(String uniformPos, float[] data) {
        int positon = getUniformId(uniformPos);
        TEXUtil.checkLocation(positon, uniformPos);
        GLES20.glUniform4fv(positon, 1, FloatBuffer.wrap(data));
    }

    /**
     * location is a texture unit index, not a uniform location: passing 1 makes the sampler read
     * whatever is bound to GL_TEXTURE1.
     */
    public void setSampler2D(String uniformPos, int location) {
        int textLocation = getUniformId(uniformPos);
        TEXUtil.checkLocation(textLocation, uniformPos);
        GLES20.glUniform1i(textLocation, location);
    }

    public void setUniformFloat1(String name, float data) {
        int position = getUniformId(name);
        TEXUtil.checkLocation(position, name);
        GLES20.glUniform1f(position, data);
    }

    public void setUniformMatrix4fv(String name, float[] matrix) {
        int position = getUniformId(name);
        TEXUtil.checkLocation(position, name);
        GLES20.glUniformMatrix4fv(position, 1, false, matrix, 0);
    }

    /**
     * 开启顶点属性并从客户端内存读取数据，需通过disableVertexAttriArray手动关闭
     */
    public void setVertexAttriArray(String name, int size, float[] data) {
        int position = getAttributeId(name);
        GLES20.glEnableVertexAttribArray(position);
        // With no array buffer bound, GL treats the pointer as client memory rather than as an
        // offset into a buffer object.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glVertexAttribPointer(position, size, GLES20.GL_FLOAT,
                false, 0, TEXUtil.createFloatBuffer(data));
    }

    public void setVertexAttriArray(String name, int size, Buffer data) {
        int position = getAttributeId(name);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Stride 0 means data must hold tightly packed floats, size of them per vertex.
        GLES20.glVertexAttribPointer(position, size, GLES20.GL_FLOAT,
                false, 0, data);
    }

    public void unuse() {
        GLES20.glUseProgram(0);
    }

    public void use() {
        TEXUtil.checkGlError("before glUseProgram");
        GLES20.glUseProgram(mProgram);
        TEXUtil.checkGlError("glUseProgram");
    }

    /**
     * 此接口将传入的坐标系转为NDC坐标系下
     */
    public static float[] getScaleTranslation(Rect rect) {
        float[] MVPMatrix = new float[16];
        // Bottom and top are passed swapped, and near/far are 1 and -1, which leaves z unchanged.
        // For Rect(0, 0, 1080, 1920), x 0..1080 maps to -1..1, y 0 maps to +1 and y 1920 maps to
        // -1.
        Matrix.orthoM(MVPMatrix, 0, rect.left, rect.right, rect.bottom, rect.top, 1f, -1f);
        return MVPMatrix;
    }

    public static float[] getVertexArray(float width, float height) {
        // Four x,y pairs in GL_TRIANGLE_STRIP order: (0,height), (width,height), (0,0), (width,0).
        // The first three and the last three pairs each form one triangle of the rectangle.
        return new float[]{
                0.0f, height,
                width, height,
                0.0f, 0.0f,
                width, 0.0f
        };
    }

    public int getID() {
        return mProgram;
    }

    public void release() {
        // GL program ids are positive, so the zeroed id marks the program as released and a second
        // call does nothing.
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }
}
