/*
 * Describes an unpacked interactive video folder holding files named normal, active and conf. The
 * constructor records the screen size and parses conf as JSON into Config; if that file is
 * missing, empty or unparsable, config stays null. valid requires both video files plus a config
 * with positive width and height and non-negative x and y. The geometry getters turn the config's
 * screen fractions into pixels and return 0 when the config fails that check.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.interactive;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.FileHelper;
import com.alipay.mapp.content.client.util.UIUtils;

import java.io.File;

/**
 * 支持交互的bundle资源格式包定义
 */

public class InteractiveVideoBundle  {
    public static final int DEFAULT_COOLING_TIIME = 10000;
    public static final String CONF_FILE = "conf";
    public static final String ACTIVE_FILE = "active";
    public static final String NORMAL_FILE = "normal";

    public String videoFolderPath;
    public int screenWidth, screenHeight;
    public Config config;


    public static final String LOG_TAG = "InteractiveVideoBundle";


    //<editor-fold desc="公开接口">
    public boolean valid() {
        File normal = new File(getNormalPath());
        File active = new File(getActivePath());
        return normal.exists() && active.exists() && configValid(config);
    }

    public int getCoolingTime() {
        // Zero or negative cooling, including a field absent from the JSON and left at the int
        // default 0, falls back to 10000.
        return config.cooling > 0 ? config.cooling : DEFAULT_COOLING_TIIME;
    }

    public String getNormalPath() {
        return videoFolderPath + File.separator + NORMAL_FILE;
    }

    public String getActivePath() {
        return videoFolderPath + File.separator + ACTIVE_FILE;
    }

    public int getBottomMargin() {
        // y places the window's lower-left corner as a fraction of screen height, so it doubles as
        // the bottom margin: height 1920 with y 0.1 gives 192.
        return configValid(config) ? (int) (screenHeight * config.y) : 0;
    }

    public int getLeftMargin() {
        return configValid(config) ? (int) (screenWidth * config.x) : 0;
    }

    public int getWidth() {
        // Width 1080 with a width fraction of 0.5 gives 540 pixels; fractions are not capped at 1.
        return configValid(config) ? (int) (screenWidth * config.width) : 0;
    }

    public int getHeigth() {
        return configValid(config) ? (int) (screenHeight * config.height) : 0;
    }

    public int getBundleType() {
        // Returns the parsed type as is, with no validity check.
        return config.type;
    }
    //</editor-fold>

    //<editor-fold desc="内部实现">

    public InteractiveVideoBundle(Context context, String videoFolderPath) {
        this.videoFolderPath = videoFolderPath;
        screenWidth = UIUtils.getScreenWidth(context);
        screenHeight = UIUtils.getScreenHeight(context);
        // Must run after videoFolderPath is assigned, since the conf path is built from it.
        loadConfig();
    }

    private boolean configValid(Config config) {
        if (config == null) return false;

        // x and y may be exactly 0, but the size fractions must be strictly positive.
        if (!(config.height > 0 && config.width > 0 && config.x >= 0 && config.y >= 0)) return false;

        return true;
    }

    private void loadConfig() {
        String confPath = videoFolderPath + File.separator + CONF_FILE;
        File normal = new File(confPath);
        if (normal.exists()) {
            String conf = FileHelper.readStringFromFile(normal);
            if (!TextUtils.isEmpty(conf)) {
                ContentClientLogger.d(LOG_TAG, "get config %s", conf);
                try {
                    // A parse failure leaves config at its prior value, which is null when called
                    // from the constructor.
                    config = JSON.parseObject(conf, Config.class);
                } catch (JSONException e) {
                    ContentClientLogger.e(LOG_TAG, "invalid config %s", confPath);
                }
            } else {
                ContentClientLogger.e(LOG_TAG, "empty config %s", confPath);
            }
        } else {
            ContentClientLogger.e(LOG_TAG, "config file not exist %s", confPath);
        }
    }

    /**
     * bundle格式
     */
    public static class Config {
        public String ver; // 版本号
        public int type;
        public float width, height; // 窗口的宽、高占屏幕宽、高比例
        public float x, y; // 窗口左下角横纵坐标占屏幕宽、高比例
        public int cooling; // 切换的冷却时间
    }

    //</editor-fold>
}
