/*
 * Request bean for the init call. It carries device identity, ad position types, cache and timing
 * limits and speech settings. Its list and map start empty rather than null, so they serialize as
 * empty unless replaced.
 */
package com.alipay.mapp.content.client.ipc.bean;

import com.alipay.mapp.content.client.speech.SpeechBizParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调用接口初始化请求对象
 * 
 */
public class InitReq extends BaseReq {
    public String      contentAppId;
    public String      deviceId;
    public String      deviceTypeId;
    public String      deviceProductKey;
    public String      deviceSupplierId;
    public String      mediascene;

    // 广告位类型列表
    public List<String> adPosTypes            = new ArrayList<String>();
    // 扩展字段随意存放必须的信息
    public Map<String, String> extInfo             = new HashMap<String, String>();
    // 控制广告播放循环睡眠间隔
    public long        adControllerSleepInterval;
    // 广告物料缓存的最大容量
    public long        maxMaterialSize;
    // 预拉取广告时批次预拉取的时间间隔
    public long        getAdBatchInterval;
    // 话术业务数据
    public SpeechBizParam speechBizParam;
    public String      clientPackageName;
}
