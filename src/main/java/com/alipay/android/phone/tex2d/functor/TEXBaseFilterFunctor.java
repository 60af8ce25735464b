/*
 * Base for filters that draw from two texture sources with one shader program. It keeps the
 * sources in an ordered list and builds a TEXProgram from the subclass's shaders, with the
 * fragment shader chosen by the first two sources' texture targets. setSource raises the inherited
 * dirty flag when the source count changes or any target differs, and onCheckProgram consumes it
 * by rebuilding the program, so swapping in sources of the same kind keeps the compiled program.
 */
package com.alipay.android.phone.tex2d.functor;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.tex2d.source.TEXSource;

import java.util.Collections;
import java.util.LinkedList;

public abstract class TEXBaseFilterFunctor extends TEXFunctor {

    public LinkedList<TEXSource> mSourceList = new LinkedList<TEXSource>();

    public abstract String getFragmentShader(int texTarget0,int texTarget1);
    public abstract String getVertexShader();

    public static final String BASE_VERTEX_SHADER =
            "attribute highp vec4 position;\n" +
                    "attribute highp vec4 texcoord;\n" +
                    "uniform mat4 mvpMatrix;\n" +
                    "uniform mat4 uTexMatrix;\n" +
                    " varying highp vec2 textureCoordinate;\n" +
                    " void main()\n" +
                    " {" +
                    "     gl_Position = mvpMatrix * position;\n" +
                    "     textureCoordinate = (uTexMatrix * texcoord).xy;\n" +
                    " }";


    @Override
    public TEXProgram onCheckProgram() {
        // With fewer than two sources there is no program, since both shader inputs need a source.
        if (mSourceList.size() < 2){
            Log.e(TAG, "onCheckProgram mSource null");
            return null;
        }
        // Rebuilds when no program exists yet or a source change raised the flag; compareAndSet
        // clears the flag in the same step it is read.
        if (mProgram == null || mSourceDirty.compareAndSet(true, false)) {
            if (mProgram != null) {
                mProgram.release();
            }
            // The first two sources' targets pick sampler types in the generated fragment shader.
            mProgram = new TEXProgram(getVertexShader(), getFragmentShader(mSourceList.get(0).getTextureTarget(),mSourceList.get(1).getTextureTarget()));
        }
        return mProgram;
    }

    /**
     * set source
     */
    public TEXBaseFilterFunctor setSource(TEXSource... sources) {
        int length = mSourceList.size();
        // A different count replaces the whole list and always forces a rebuild.
        if (sources.length != length) {
            mSourceList.clear();
            Collections.addAll(mSourceList, sources);
            mSourceDirty.set(true);
        } else {
            for (int i = 0; i < length; i++) {
                // The flag is OR-ed, so one changed target keeps it raised for the rest of the
                // loop; for example, replacing one bitmap source with another of the same target
                // leaves it unchanged.
                mSourceDirty.set(mSourceDirty.get() | (mSourceList.get(i).getTextureTarget() != sources[i].getTextureTarget()));
                mSourceList.set(i, sources[i]);
            }
        }
        return this;
    }

    @Override
    public abstract void onRender();
}
