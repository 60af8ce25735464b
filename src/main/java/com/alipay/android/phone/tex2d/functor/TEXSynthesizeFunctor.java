/*
 * Composites an ordered list of source textures into one output in a single draw. Each source gets
 * its own sampler and coordinate matrix, and each later source is blended over the result so far.
 * Shader text is generated from the list, and programs are cached by the ordered texture targets,
 * so swapping sources with the same targets reuses a program. setSource raises mSourceDirty when
 * the target layout changes; onCheckProgram then picks or builds the matching program before
 * onRender. Output goes to the functor's own frame buffer, a caller-supplied one, or the screen.
 */
package com.alipay.android.phone.tex2d.functor;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.tex2d.TEXFrameBuffer;
import com.alipay.android.phone.tex2d.TEXUtil;
import com.alipay.android.phone.tex2d.source.TEXSource;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class TEXSynthesizeFunctor extends TEXFunctor {
    public String TAG = "TEXSynthesizeFunctor";
    public LinkedList<TEXSource> mSourceList = new LinkedList<TEXSource>();//渲染的图片源
    public HashMap<String, TEXProgram> mProgramMap = new HashMap<String, TEXProgram>();
    /**
     * Only read when mEnableCrop is true; otherwise the default coordinates are used.
     */
    public FloatBuffer mCropBuffer = TEXUtil.TEX_COORDS_BUFFER;//不一定需要裁剪，但一定需要纹理顶点坐标
    public TEXCrop mTEXCrop = new TEXCrop();

    public boolean mEnableCrop = false;//是否开启裁剪
    public boolean mUseOutSideFrameBuffer = false;//使用外部给定的FrameBuffer


    /**
     * 通过有序列表的方式来区分不同的program
     */
    private synchronized String getProgramKey() {
        // Only targets count, so 2D then OES gives a different key from OES then 2D, but the same
        // key as any other 2D-then-OES pair.
        List<Integer> sourceList = new ArrayList<Integer>();
        for (TEXSource source : mSourceList) {
            sourceList.add(source.getTextureTarget());
        }
        return Arrays.toString(sourceList.toArray());
    }

    private TEXProgram initProgram() {
        String key = getProgramKey();
        TEXProgram program = mProgramMap.get(key);
        // A cached program is reused as is; the put below simply rewrites the same entry.
        if (program == null) {
            program = new TEXProgram(buildVertexString(), buildFragmentString());
        }
        mProgramMap.put(key, program);
        return program;
    }

    public synchronized String buildFragmentString() {
        int size = mSourceList.size();

        StringBuilder sVarying = new StringBuilder();
        StringBuilder sUniform = new StringBuilder();
        StringBuilder sMain = new StringBuilder();
        sMain.append("void main() {\n");

        boolean hasExternal = false;
        for (int index = 0; index < size; ++index) {
            // Per-source varyings and uniforms are named by index and must match the names
            // buildVertexString and onRender use.
            sVarying.append(String.format("varying highp vec2 vTextureCoord%s; \n", index));

            TEXSource source = mSourceList.get(index);
            boolean isOES = (source.getTextureTarget() == GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

            if (isOES) {
                sUniform.append(String.format("uniform highp %s sTexture%s;\n", "samplerExternalOES", index));
            } else {
                sUniform.append(String.format("uniform highp %s sTexture%s;\n", "sampler2D", index));
            }

            hasExternal = (hasExternal || isOES);

            // The first source declares color, so the generated main depends on at least one
            // source being set.
            if (index == 0) {
                sMain.append(String.format("highp vec4 color = texture2D(sTexture%s, vTextureCoord%s); \n", index, index));
            } else {
                sMain.append(String.format("highp vec4 texColor%s = texture2D(sTexture%s, vTextureCoord%s);\n", index, index, index));
                // Each later layer goes over the earlier ones with its colour taken as
                // premultiplied by alpha. For example, base (1,0,0,1) under (0,0.5,0,0.5) gives
                // (0.5,0.5,0,1).
                sMain.append(String.format("color = color * (1.0-texColor%s.a) + texColor%s;\n", index, index));
            }
        }

        sMain.append("gl_FragColor = color;\n");
        sMain.append("}");

        // The extension line is added once if any source is external. It goes before the precision
        // line because GLSL requires extension directives ahead of other code.
        String version = hasExternal ? "#extension GL_OES_EGL_image_external : require\n" : "";

        StringBuilder sFragment = new StringBuilder();

        sFragment.append(version).append("precision mediump float;\n").append(sVarying).append(sUniform);

        sFragment.append(sMain);
        Log.d(TAG, "buildFragmentString : \n" + sFragment);
        return sFragment.toString();
    }

    public synchronized String buildVertexString() {

        int size = mSourceList.size();

        StringBuilder sVarying = new StringBuilder();
        StringBuilder sUniform = new StringBuilder();
        StringBuilder sAttribute = new StringBuilder();
        StringBuilder sMain = new StringBuilder();
        sMain.append("void main() {\n");

        // All sources share the position and the input texture coordinate; each has its own
        // matrix, so each can map that coordinate differently.
        sUniform.append("uniform highp mat4 uMVPMatrix;\n");
        sAttribute.append("attribute highp vec4 aPosition;\n");
        sAttribute.append("attribute highp vec4 aTextureCoord;\n");

        sMain.append("gl_Position = uMVPMatrix * aPosition;\n");

        for (int index = 0; index < size; ++index) {
            sUniform.append(String.format("uniform highp mat4 uTexMatrix%s;\n", index));

            sVarying.append(String.format("varying highp vec2 vTextureCoord%s;\n", index));

            sMain.append(String.format("vTextureCoord%s = (uTexMatrix%s * aTextureCoord).xy;\n", index, index));
        }

        sMain.append("}");

        StringBuilder sVertex = new StringBuilder();

        sVertex.append("precision mediump float;\n").append(sUniform).append(sAttribute).append(sVarying);

        sVertex.append(sMain);
        Log.d(TAG, "buildVertexString : \n" + sVertex);
        return sVertex.toString();
    }

    /**
     * Returns the source's matrix unchanged; as a public method, a subclass may override it to
     * change what is loaded into uTexMatrix.
     */
    public float[] getFinalCoordMatrix(TEXSource source) {
        return source.getCoordMatrix();
    }

    public int getFrameBufferId() {
        // 0 is GL's default frame buffer, so having no buffer yet reports the screen.
        return mFrameBuffer == null ? 0 : mFrameBuffer.getFrameBufferId();
    }

    @Override
    public TEXProgram onCheckProgram() {
        // compareAndSet consumes the flag once. The base class starts it true, so the first render
        // builds a program.
        if (mSourceDirty.compareAndSet(true, false)) {
            mProgram = initProgram();
        }

        if (mProgram == null) {
            Log.e(TAG, "onRender program null");
        }
        return mProgram;
    }

    @Override
    public synchronized void onRender() {
        // Synchronized with setSource, so the list cannot be replaced while textures are bound and
        // uniforms are set.
        mProgram.use();

        int size = mSourceList.size();

        mProgram.setUniformMatrix4fv("uMVPMatrix", mTRSMatrix);
        mProgram.setVertexAttriArray("aPosition", 2, TEXUtil.VERTEX_POSITION_BUFFER);
        mProgram.setVertexAttriArray("aTextureCoord", 2, mEnableCrop ? mCropBuffer : TEXUtil.TEX_COORDS_BUFFER);

        for (int i = 0; i < size; i++) {
            TEXSource input = mSourceList.get(i);
            // Source i uses texture unit i and sampler sTexture i, so the list must not exceed the
            // device's texture unit count.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(input.getTextureTarget(), input.getTextureId());
            mProgram.setSampler2D("sTexture" + i, i);
            TEXUtil.checkGlError("glUniform1i " + i);

            mProgram.setUniformMatrix4fv("uTexMatrix" + i, getFinalCoordMatrix(input));
            TEXUtil.checkGlError("uTexMatrix " + i);
        }

        //通过setVertextAttr Func设置的顶点属性需被手动关闭
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        mProgram.disableVertexAttriArray("aPosition");
        mProgram.disableVertexAttriArray("aTextureCoord");

        mProgram.unuse();
    }

    @Override
    public void release() {
        // super.release also releases mProgram, which is one of the cached programs.
        // TEXProgram.release zeroes its id, so releasing it again in the loop does nothing.
        super.release();
        Collection<TEXProgram> programs = mProgramMap.values();
        for (TEXProgram program : programs) {
            program.release();
        }
    }

    /**
     * 设置顶点坐标裁剪信息
     */
    public TEXSynthesizeFunctor setCropSize(int srcWidth, int srcHeight) {
        // The new buffer only takes effect once enableCrop(true) is set.
        mCropBuffer = mTEXCrop.getRecordCroppedBuffer(srcWidth, srcHeight);
        return this;
    }

    public void setInputFrameBuffer(TEXFrameBuffer frameBuffer) {
        mFrameBuffer = frameBuffer;
        // Passing null returns to the functor's own frame buffer, which guaranteeFrameBuffer
        // creates on the next render because mFrameBuffer is then null.
        mUseOutSideFrameBuffer = (mFrameBuffer != null);
    }

    public synchronized TEXSynthesizeFunctor setSource(TEXSource... sources) {
        int oldSize = mSourceList.size();
        // A new count always rebuilds the shaders. With the same count, the dirty flag is OR-ed
        // per slot, so an earlier pending rebuild is kept. For example, [2D, OES] replaced by [2D,
        // 2D] is dirty, while new 2D textures in the same slots are not.
        if (sources.length != oldSize) {
            mSourceList.clear();
            for (TEXSource source : sources) {
                mSourceList.add(source);
            }
            mSourceDirty.set(true);
        } else {
            for (int i = 0; i < oldSize; i++) {
                mSourceDirty.set(mSourceDirty.get()
                        | (mSourceList.get(i).getTextureTarget() != sources[i].getTextureTarget()));
                mSourceList.set(i, sources[i]);
            }
        }
        return this;
    }

    @Override
    public void guaranteeFrameBuffer() {
        // With an outside frame buffer the size check is skipped, so setViewPort never replaces
        // the caller's buffer.
        if (!mUseOutSideFrameBuffer) {
            super.guaranteeFrameBuffer();
        }
    }

    /**
     * 开启裁剪功能
     */
    public TEXSynthesizeFunctor enableCrop(boolean enable) {
        mEnableCrop = enable;
        return this;
    }
}
