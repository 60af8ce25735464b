package com.alipay.mapp.content.client.speech;

import android.text.TextUtils;

import com.alipay.mapp.content.client.api.speech.SpeechFeatureIndicator;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责加载客户端根据 feature index 添加冗余api
 */
public class SpeechFeatureManager {
  public static AtomicBoolean inited = new AtomicBoolean(false);

  public static SpeechFeatureIndicator sFeatureIndicator = new SpeechFeatureIndicator();

  /**
   * Joins the first three dot-separated parts as digits: "2.4.1" gives 241, "2.10.0" gives 2100.
   * Empty input, fewer than three parts or non-numeric parts give 0.
   */
  public static int getVersionCode(String versionString) {
    int versionCode = 0;
    try {
      if (!TextUtils.isEmpty(versionString)) {
        String[] version = versionString.split("\\.");
        if (null != version && version.length >= 3) {
          versionCode = Integer.valueOf(version[0] + version[1] + version[2]);
        }
      }
    }catch (Exception e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * Once a call has finished, later calls return at once, even if that first result was null or
   * failed. A service version code of 241 or more turns on both TTS flags.
   */
  public static void init(BaseResp result) {
    if (inited.get()) {
      return;
    }

    //init enhance tts
    if (null != result && getVersionCode(result.serviceVersion) >= 241) {
      //2.4.1
      sFeatureIndicator.setUniSpeechPlaySupported(true);
      sFeatureIndicator.setTTSMinPlayVolumeSupported(true);
    }
    inited.set(true);
  }

  public static SpeechFeatureIndicator getFeatureIndicator() {
    return sFeatureIndicator;
  }

}
