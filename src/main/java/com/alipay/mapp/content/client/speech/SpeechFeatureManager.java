/*
 * Turns the service version from the init response into feature flags on one shared
 * SpeechFeatureIndicator, set once per process. isAtLeast compares dotted versions part by part as
 * numbers, while getVersionCode concatenates the first three parts into one integer.
 */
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
   * Example: "2.4.1" gives 241 and "2.10.0" gives 2100; empty input, fewer than three parts or a
   * non-numeric part gives 0.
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

  private static boolean isAtLeast(String versionString, int major, int minor, int patch) {
    try {
      if (TextUtils.isEmpty(versionString)) {
        return false;
      }
      String[] version = versionString.split("\\.");
      if (version.length < 3) {
        return false;
      }
      int[] wanted = {major, minor, patch};
      for (int i = 0; i < 3; i++) {
        int part = Integer.parseInt(version[i]);
        if (part != wanted[i]) {
          return part > wanted[i];
        }
      }
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * Once a call has finished, later calls return at once, even if that first result was null or
   * failed. A service version of 2.4.1 or later turns on both TTS flags.
   */
  public static void init(BaseResp result) {
    if (inited.get()) {
      return;
    }

    //init enhance tts
    if (null != result && isAtLeast(result.serviceVersion, 2, 4, 1)) {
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
