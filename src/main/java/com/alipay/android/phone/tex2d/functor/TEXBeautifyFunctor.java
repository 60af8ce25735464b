/*
 * Builds and runs one GL program for the smoothing pass. setSource marks the program dirty when
 * the texture target changes, and onCheckProgram then compiles a fresh program, with a
 * samplerExternalOES or a sampler2D uniform depending on the target. onRender binds the source on
 * texture unit 0, sets the sampling step and strength uniforms, and draws four vertices as a
 * triangle strip. onRender uses mProgram and mSource without null checks, so it relies on
 * onCheckProgram having returned a program first.
 */
package com.alipay.android.phone.tex2d.functor;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.alipay.android.phone.tex2d.TEXUtil;
import com.alipay.android.phone.tex2d.source.TEXSource;

/**
 * Skin smoothing pass over one source: each pixel is mixed with an edge-preserving average of its
 * neighbours. mulSize scales the sampling distance (larger on strong GPUs), beauty strength the
 * mix, from 0 (off) to 1.
 */
public class TEXBeautifyFunctor extends TEXFunctor {

    /**
     * Values for setMulSize. The shader samples neighbours mMulSize view-port pixels away, so the
     * middle value places samples 1.5 pixels from the centre.
     */
    public static final float DEFAULT_HIGH = 2.0f;
    public static final float DEFAULT_MIDDLE = 1.5f;

    public TEXSource mSource;
    public float mMulSize = DEFAULT_MIDDLE;
    /**
     * A strength of 0.5 gives an even mix of the original colour and the smoothed colour.
     */
    public float mBeautyStrength = 0.5f;

    public TEXBeautifyFunctor() {
        TAG = "TEXBeautifyFunctor";
    }

    public TEXBeautifyFunctor setSource(TEXSource source) {
        // The shader text depends on the texture target, so a new target rebuilds the program.
        if (mSource == null || source == null || mSource.getTextureTarget() != source.getTextureTarget()) {
            // A first source or a null source also sets the flag; while mSource is null,
            // onCheckProgram returns null.
            mSourceDirty.set(true);
        }
        mSource = source;
        return this;
    }

    public void setMulSize(float mulSize) {
        mMulSize = mulSize;
    }

    public void setBeautyStrenth(float strength) {
        // The value is clamped so the shader's mix stays between the original and the smoothed
        // colour; for example, 1.4 becomes 1 and -0.2 becomes 0.
        mBeautyStrength = Math.max(0f, Math.min(1f, strength));
    }

    @Override
    public TEXProgram onCheckProgram() {
        if (mSource == null) {
            return null;
        }
        // The program is rebuilt when none exists yet or when the dirty flag is set; when the flag
        // is checked, compareAndSet also clears it in the same step.
        if (mProgram == null || mSourceDirty.compareAndSet(true, false)) {
            if (mProgram != null) {
                // The previous program is released before the new one replaces it.
                mProgram.release();
            }
            mProgram = new TEXProgram(TEXBaseFilterFunctor.BASE_VERTEX_SHADER, getFragmentShader(mSource.getTextureTarget()));
        }
        return mProgram;
    }

    /**
     * Because of the factor 4.0, a neighbour whose luma differs from the centre by 0.1 gets weight
     * 0.6, and one that differs by 0.25 or more gets 0. The centre always counts with weight 1.0,
     * so weightSum is never zero.
     */
    private static String getFragmentShader(int texTarget) {
        // External OES textures need the extension line and a samplerExternalOES uniform, while
        // every other target is sampled as sampler2D.
        boolean oes = texTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        // Nine samples around the pixel; a neighbour counts less the more its brightness differs,
        // so edges stay sharp while flat skin areas are smoothed.
        return (oes ? "#extension GL_OES_EGL_image_external : require\n" : "") +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform " + (oes ? "samplerExternalOES" : "sampler2D") + " inputImageTexture;\n" +
                "uniform vec2 stepOffset;\n" +
                "uniform float strength;\n" +
                "void main() {\n" +
                "    vec4 center = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    float centerLuma = dot(center.rgb, vec3(0.299, 0.587, 0.114));\n" +
                "    vec3 sum = center.rgb;\n" +
                "    float weightSum = 1.0;\n" +
                "    for (int x = -1; x <= 1; x++) {\n" +
                "        for (int y = -1; y <= 1; y++) {\n" +
                "            if (x == 0 && y == 0) continue;\n" +
                "            vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * stepOffset).rgb;\n" +
                "            float w = 1.0 - min(abs(dot(c, vec3(0.299, 0.587, 0.114)) - centerLuma) * 4.0, 1.0);\n" +
                "            sum += c * w;\n" +
                "            weightSum += w;\n" +
                "        }\n" +
                "    }\n" +
                "    gl_FragColor = vec4(mix(center.rgb, sum / weightSum, strength), center.a);\n" +
                "}";
    }

    @Override
    public void onRender() {
        mProgram.use();
        mProgram.setVertexAttriArray("position", 2, TEXUtil.VERTEX_POSITION_BUFFER);
        mProgram.setVertexAttriArray("texcoord", 2, TEXUtil.TEX_COORDS_BUFFER);
        mProgram.setUniformMatrix4fv("mvpMatrix", mTRSMatrix);
        mProgram.setUniformMatrix4fv("uTexMatrix", mSource.getCoordMatrix());
        // Converts mMulSize pixels into texture-coordinate units. For example, 1.5 on a view port
        // 720 pixels wide gives a horizontal step of 1.5 / 720, about 0.0021.
        mProgram.setFloatVec2("stepOffset", new float[]{mMulSize / mViewPortSize.width, mMulSize / mViewPortSize.height});
        mProgram.setUniformFloat1("strength", mBeautyStrength);

        // The texture is bound to unit 0 and the sampler is then pointed at that same unit; the
        // two must stay in step.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mSource.getTextureTarget(), mSource.getTextureId());
        mProgram.setSampler2D("inputImageTexture", 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        mProgram.unuse();
        TEXUtil.checkGlError(TAG + " after onRender");
    }
}
