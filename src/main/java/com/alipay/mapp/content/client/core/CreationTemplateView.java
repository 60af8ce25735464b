/*
 * Base for ad templates hosted inside a CreationContainerView. A subclass builds its view in
 * getInflateView, and executeInflate tags that view with the template and adds it to the container
 * at wrap-content size. The container reference supplies the Context and audio volume readings.
 * The TemplateContext carries the display settings the subclass works from. Lifecycle, audio and
 * notify calls are left abstract, and one optional OnSlightTouch listener receives touches
 * forwarded through onSlightTouch().
 */
package com.alipay.mapp.content.client.core;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.util.UIUtils;

import java.util.Map;

/**
 * 创作容器组件模版，所有业务模版都要继承此抽象类
 */

public abstract class CreationTemplateView {

    /**
     * 加载模板资源的监听器
     */
    public interface TemplateResourceLoadListener {
        void onResourceLoadStart();//资源开始加载

        void onResourceLoadEnd();//资源加载结束
    }

    /**
     * 模版视图inflate监听器
     */
    public interface TemplateInflateListener {
        /**
         * 模版视图inflate结果回调
         *
         * @param inflateSuccess inflate是否成功
         * @param view           inflate的View
         */
        void onStart(final boolean inflateSuccess, final CreationTemplateView view);
    }

    public CreationContainerView parent;
    public TemplateInflateListener inflateListener;
    public TemplateContext templateContext;

    public CreationTemplateView(CreationContainerView parent, TemplateInflateListener inflateListener
            , TemplateContext context) {
        this.parent = parent;
        this.inflateListener = inflateListener;
        this.templateContext = context;
    }

    /**
     * 核心方法，触发inflate流程
     */
    public void executeInflate() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);

        View inflateView = getInflateView();
        // Tagging the view with its template lets code that holds only the view get back to this
        // object; if getInflateView returns null, this line throws.
        inflateView.setTag(this);
        parent.addView(inflateView, params);
    }

    /**
     * 业务视图实现此方法，初始化业务模版资源
     */
    public abstract void prepareInflate();

    /**
     * 业务模版inflate流程，构建业务模版view视图
     */
    public abstract View getInflateView();

    /**
     * 启用/屏蔽容器音频功能
     *
     * @param audible true/false 是否启用/屏蔽
     */
    public abstract void setAudibility(boolean audible);

    public abstract void onRecover(TemplateContext templateContext);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onBreak();

    public abstract void onNotify(String type, Map extraInfo);

    public abstract ContentInfo getCurrentContentInfo();


    public Context getContext() {
        return parent.getContext();
    }

    /**
     * 获取当前音乐流的音量
     */
    public int getCurrentVolume() {
        // Reads the music stream through the container's context; getMaxVolume gives the matching
        // upper bound for the same stream.
        return UIUtils.getStreamVolume(parent.getContext(), AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return UIUtils.getStreamMaxVolume(parent.getContext(), AudioManager.STREAM_MUSIC);
    }


    public OnSlightTouch mOnSlightTouch;

    /**
     * 广告触摸回调
     */
    public interface OnSlightTouch {
        void onTouch();
    }

    /**
     * Does nothing until a listener has been set through the one-argument overload.
     */
    public void onSlightTouch(){
        if (mOnSlightTouch != null){
            mOnSlightTouch.onTouch();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public void onSlightTouch(OnSlightTouch onSlightTouch) {
        mOnSlightTouch = onSlightTouch;
    }
}
