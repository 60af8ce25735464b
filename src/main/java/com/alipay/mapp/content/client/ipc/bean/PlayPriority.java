package com.alipay.mapp.content.client.ipc.bean;

/**
 *
 * 播放优先级
 * 
 */
public enum PlayPriority {
    // 最高优先级
    SUPER,
    // 一般优先级
    NORMAL,
    // 最低优先级
    LOW;
}
