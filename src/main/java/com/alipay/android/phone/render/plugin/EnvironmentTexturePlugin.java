/*
 * Renders one shared input source into the textures of every node with environment texturing
 * switched on. setNodesEnable adds or removes nodes, tells the game processor about each change,
 * and enables the plugin only while at least one node remains. render() reuses one synthesize
 * functor and one framebuffer wrapper. For each node it points them at that node's framebuffer and
 * size, then draws mInputSource.
 */
package com.alipay.android.phone.render.plugin;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.tex2d.Size;
import com.alipay.android.phone.tex2d.TEXFrameBuffer;
import com.alipay.android.phone.tex2d.functor.TEXSynthesizeFunctor;
import com.alipay.android.phone.tex2d.source.TEXSource;
import com.alipay.android.phone.utils.XLog;

import java.util.Arrays;

public class EnvironmentTexturePlugin extends BaseNodePlugin {
    public String TAG = "EnvironmentTexturePlugin";
    /**
     * A single Size instance shared with the framebuffer wrapper and the viewport, rewritten for
     * each node.
     */
    public Size mSize = new Size(0, 0);
    public TEXSource mInputSource = null;
    public TEXSynthesizeFunctor mTEXSynthesizeFunctor = null;
    public TEXFrameBuffer mTEXFrameBuffer = null;

    public EnvironmentTexturePlugin(GameProcessor alice) {
        super(alice);
        // Stays off until setNodesEnable leaves at least one node registered.
        setEnable(false);
    }

    public void updateInputSource(TEXSource inputSource) {
        this.mInputSource = inputSource;
    }

    @Override // com.alipay.android.phone.render.plugin.BaseNodePlugin
    public void release() {
        // Base teardown runs first; the functor and framebuffer wrapper are released after it.
        super.release();
        if (this.mTEXSynthesizeFunctor != null) {
            this.mTEXSynthesizeFunctor.release();
            this.mTEXSynthesizeFunctor = null;
        }
        if (this.mTEXFrameBuffer != null) {
            this.mTEXFrameBuffer.release();
            this.mTEXFrameBuffer = null;
        }
    }

    @Override // com.alipay.android.phone.render.plugin.BaseNodePlugin
    public void render() {
        makeCurrent();
        for (String nodeId : this.mNodeMap.keySet()) {
            BaseNodePlugin.NodeTexture nodeTexture = this.mNodeMap.get(nodeId);
            if (this.mInputSource == null) {
                // Until updateInputSource supplies a source, nothing is drawn.
                return;
            }
            // Functor and wrapper are created together, once, with zero ids that the per-node set
            // call replaces.
            if (this.mTEXSynthesizeFunctor == null) {
                this.mTEXSynthesizeFunctor = new TEXSynthesizeFunctor();
                this.mTEXFrameBuffer = new TEXFrameBuffer(0, 0, this.mSize);
            }
            this.mSize.set(nodeTexture.textureWidth, nodeTexture.textureHeight);
            this.mTEXFrameBuffer.set(nodeTexture.fbo.getID(), nodeTexture.texture, this.mSize);
            this.mTEXSynthesizeFunctor.setViewPort(this.mSize);
            this.mTEXSynthesizeFunctor.setInputFrameBuffer(this.mTEXFrameBuffer);
            this.mTEXSynthesizeFunctor.setSource(this.mInputSource);
            this.mTEXSynthesizeFunctor.render();
        }
    }

    public void setNodesEnable(String[] nodes, boolean enable) {
        makeCurrent();
        for (String nodeId : nodes) {
            if (enable) {
                addNode(nodeId);
            } else {
                removeNode(nodeId);
            }
            this.mGameProcessor.directSetEnvironmentTexturingUpdate(nodeId, enable);
        }
        // Example: enabling {a, b} and then disabling {a} leaves b, so the plugin stays on;
        // disabling b as well turns it off.
        boolean retEnable = !this.mNodeMap.isEmpty();
        setEnable(retEnable);
        XLog.d(this.TAG, "javaSetEnvironmentTexturing nodes = " + Arrays.toString(nodes) + " enable = " + enable + " retEnable = " + retEnable);
    }

    /**
     * Left empty because drawing here comes from mInputSource through render(), not from
     * SrcTexture entries.
     */
    @Override // com.alipay.android.phone.render.plugin.BaseNodePlugin
    public void render(BaseNodePlugin.NodeTexture nodeTexture, BaseNodePlugin.SrcTexture srcTexture) {
    }
}
