/*
 * Samples one source texture as seen through a perspective camera. The source is a rectangle in
 * model space (modelLeftTop to modelRightBottom), placed by a world matrix and viewed through a
 * perspective projection. updateImpl combines these into mMVPMatrix and must rerun whenever any
 * part changes, which setRatio, upateModelPose and updateWorldMatrix each do. The full quad is
 * drawn unchanged, and the MVP only decides where each corner samples. The program is built lazily
 * in onCheckProgram and rebuilt when the source switches between OES and 2D targets.
 */
package com.alipay.android.phone.tex2d.functor;

import android.graphics.PointF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.tex2d.TEXUtil;
import com.alipay.android.phone.tex2d.source.TEXSource;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class TEXProjectFunctor extends TEXFunctor {
    public static final String TAG = "TEXProjectFunctor";
    public float[] mMVPMatrix;
    public float[] mProjMatrix;
    public float[] mWorldMatrix;

    public TEXSource mSource = null;
    /**
     * This field hides the inherited mSourceDirty and starts false. The first program is still
     * built, because mProgram is null at that point.
     */
    public AtomicBoolean mSourceDirty = new AtomicBoolean(false);
    /**
     * The defaults span the whole -1..1 square, which makes the model matrix the identity.
     */
    public PointF modelLeftTop = new PointF(-1f, 1f);
    public PointF modelRightBottom = new PointF(1f, -1f);


    public TEXProjectFunctor() {
        mMVPMatrix = new float[16];
        mProjMatrix = new float[16];
        mWorldMatrix = new float[16];

        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mWorldMatrix, 0);

        // Fills mProjMatrix for a 9:16 portrait view, so later pose or world updates have a
        // projection to combine with.
        setRatio(9,16);
        // No pose yet: keep the identity MVP (whole source) until a pose or world matrix arrives.
        Matrix.setIdentityM(mMVPMatrix, 0);
    }

    private String getFragmentShader() {
        // The sampler type and the external-image extension depend on the target, which is why the
        // program must be rebuilt when the target changes.
        boolean isOES = (mSource.getTextureTarget() == GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        StringBuffer shader = new StringBuffer();
        if (isOES) {
            shader.append("#extension GL_OES_EGL_image_external : require\n");
        }
        shader.append("precision mediump float;\n");

        if (isOES) {
            shader.append("uniform samplerExternalOES sTexture0;");
        } else {
            shader.append("uniform sampler2D sTexture0;");
        }

        shader.append("varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "    highp vec4 color = texture2D(sTexture0, textureCoordinate);\n" +
                "    gl_FragColor = color;\n" +
                "}");

        return shader.toString();
    }

    private String getVertexShader() {
        StringBuffer shader = new StringBuffer();
        // mvpMatrix maps each quad corner to a point whose perspective-divided x,y, moved from
        // -1..1 to 0..1, becomes the sampling coordinate before uTexMatrix adjusts it. For
        // example, a corner landing at NDC (0.5, -1) samples at (0.75, 0).
        shader.append("precision mediump float;\n" +
                "attribute vec4 position;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform mat4 mvpMatrix;\n" +
                "uniform mat4 uTexMatrix;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    vec4 pos = mvpMatrix * position;\n" +
                "    vec2 orinCoord = (pos.xy / pos.w) / 2.0 + 0.5;\n" +
                "    textureCoordinate = (uTexMatrix * vec4(orinCoord,0,1)).xy;\n" +
                "}");

        return shader.toString();
    }

    private void initProgram() {
        if (mProgram != null) {
            mProgram.release();
        }

        mProgram = new TEXProgram(getVertexShader(), getFragmentShader());
    }

    private void updateImpl() {
        float[] local2world = new float[16];
        //local2world by scale, translate
        float xOffset = (modelLeftTop.x + modelRightBottom.x) / 2f;
        float yOffset = (modelLeftTop.y + modelRightBottom.y) / 2f;
        // The half sizes act as scale and the centre as translation, so the -1..1 unit quad lands
        // on the chosen rectangle. For example, lt (0,1) and rb (1,0) give scale 0.5, 0.5 and
        // offset 0.5, 0.5.
        float xWidth = (modelRightBottom.x - modelLeftTop.x) / 2f;
        float yHeight = (modelLeftTop.y - modelRightBottom.y) / 2f;

        local2world[0] = xWidth;
        local2world[1] = 0;
        local2world[2] = 0;
        local2world[3] = 0;

        local2world[4] = 0;
        local2world[5] = yHeight;
        local2world[6] = 0;
        local2world[7] = 0;

        local2world[8] = 0;
        local2world[9] = 0;
        local2world[10] = 1;
        local2world[11] = 0;

        // Android matrices are column-major, so indices 12 and 13 hold the translation.
        local2world[12] = xOffset;
        local2world[13] = yOffset;
        local2world[14] = 0;
        local2world[15] = 1;

        float[] VPMatrix = new float[16];

        // The order is projection × world × model, so the model matrix acts first on a vertex.
        Matrix.multiplyMM(VPMatrix,0,mProjMatrix,0,mWorldMatrix,0);
        Matrix.multiplyMM(mMVPMatrix,0,VPMatrix,0,local2world,0);//model to clip space
    }

    @Override
    public void onRender() {
        // render calls this only after onCheckProgram returned a program, so mProgram and mSource
        // are set here.
        mProgram.use();

        mProgram.setVertexAttriArray("position", 2, TEXUtil.VERTEX_POSITION_BUFFER);
        mProgram.setUniformMatrix4fv("mvpMatrix", mMVPMatrix);
        mProgram.setUniformMatrix4fv("uTexMatrix", mSource.getCoordMatrix());

        // Texture unit 1 is used, and the sampler below is pointed at the same unit; the two must
        // change together.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(mSource.getTextureTarget(), mSource.getTextureId());

        mProgram.setSampler2D("sTexture0", 1);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        mProgram.unuse();
        TEXUtil.checkGlError("TEXProjectFunctor after onRender");
    }

    /**
     * Sets the perspective projection for the given size. The vertical fov is 60 degrees;
     * if width is greater than height, a 60 degree fov across the width is turned into the vertical fov.
     */
    public void setRatio(int width, int height) {
        float aspect = width / (float) height;
        float defaultFov = 60.0f;

        if (width > height) {
            //convert the fov across the width into a vertical fov
            double fHalfLen = Math.tan(defaultFov * Math.PI / 180.0) * width / 2.0;
            defaultFov = (float) ((float) (Math
                    .atan2(height / 2, fHalfLen) * 2.0) * 180.0f / Math.PI);
        }
        Log.d(TAG, "setRatio width = " + width + " height = " + height + " ratio = " + aspect + " fov = " + defaultFov);
        //first param is fov, can't greater than 180
        Matrix.perspectiveM(mProjMatrix, 0, defaultFov, aspect, 0.1f, 1000f);
        updateImpl();

    }

    public void upateModelPose(PointF lt, PointF rb) {
        // A null corner keeps its previous value, so one corner can be moved alone.
        if (lt != null) {
            modelLeftTop.set(lt.x, lt.y);
        }
        if (rb != null) {
            modelRightBottom.set(rb.x, rb.y);
        }
        Log.d(TAG,"upateModelPose lt = " + lt + " rb = "+rb);
        updateImpl();
    }

    /**
     * Transposes the given world matrix and rotates it 180 degrees about the x axis.
     */
    public void updateWorldMatrix(float[] worldMatrix) {
        if (worldMatrix == null || worldMatrix.length != 16) {
            Log.e(TAG, "updateWorldMatrix wolrdMatrix error , worldMatrix = " + worldMatrix);
            return;
        }

        Log.d(TAG, "updateWorldMatrix orin_worldMatrix = " + Arrays.toString(worldMatrix));
        //transpose matrix for use in OpenGL
        Matrix.transposeM(mWorldMatrix, 0, worldMatrix, 0);
        float[] r = new float[16];
        Matrix.setIdentityM(r, 0);
        Matrix.rotateM(r, 0, 180, 1, 0, 0);//from y: up to y:down

        float[] rotated = new float[16];
        // Premultiplying by this rotation negates the y and z rows of the world matrix.
        Matrix.multiplyMM(rotated, 0, r, 0, mWorldMatrix, 0);
        // The product goes through a temporary because multiplyMM must not write over one of its
        // own inputs.
        System.arraycopy(rotated, 0, mWorldMatrix, 0, 16);
        Log.d(TAG, "updateWorldMatrix final_worldMatrix = " + Arrays.toString(mWorldMatrix));

        updateImpl();
    }

    public TEXProjectFunctor setSource(TEXSource source) {
        if (source == null) {
            return this;
        }
        // Only a target switch on an existing source marks the program dirty. The first source
        // leaves the flag false, since onCheckProgram already builds when mProgram is null.
        boolean targetChanged = mSource != null && mSource.getTextureTarget() != source.getTextureTarget();
        this.mSource = source;
        mSourceDirty.set(targetChanged);
        return this;
    }

    @Override
    public TEXProgram onCheckProgram() {
        // Without a source nothing is drawn, though render still clears the target.
        if (mSource == null) {
            return null;
        }
        boolean dirty = mSourceDirty.getAndSet(false);
        if (mProgram == null || dirty) {
            initProgram();
        }
        return mProgram;
    }
}
