package com.alipay.android.phone.alice.internal;

import com.alipay.android.phone.alice.Ant3DFileDescriptor;

/**
 * Callbacks for initialisation errors, resource loading, first frame, node clicks, animation start
 * and end, and custom key and params events.
 */
public interface IGameListener {

    /**
     * 初始化失败回调
     * @param initResult 初始化结果
     * @param errorMsg 错误信息
     */
    void onInitError(int initResult, String errorMsg);
    /**
     * 加载文件
     * @param fileName 资源文件名称
     * @param objectName 对象名称
     * @return Ant3DFileDescriptor 资源文件描述
     */
    Ant3DFileDescriptor loadFile(String fileName, String objectName);
    /**
     * 开始播放，渲染首帧
     */
    void onFirstFrame();
    /**
     * Node触摸回调
     * @param nodeId 节点名称
     */
    void onNodeClick(String nodeId);
    /**
     * 播放动画开始回调
     * @param key
     */
    void onAnimationBegin(String key);
    /**
     * 播放动画结束回调
     * @param key
     */
    void onAnimationEnd(String key);
    /**
     * 自定义事件
     * @param key
     * @param params
     */
    void onEvent(String key, String params);
}
