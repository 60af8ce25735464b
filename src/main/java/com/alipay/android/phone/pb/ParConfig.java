/*
 * Turns a bundle's key/value config entries into typed settings for gestures, tracking, actions,
 * recording, animation, video scaling and face tracking. fromParBundle starts from the field
 * defaults below and walks the entries once. Each recognised key overwrites one field; boolean
 * keys are true only for the exact string "1", and numeric keys are parsed with fallbacks. After
 * the loop one cross-check turns face tracking off under image or hybrid tracking.
 */
package com.alipay.android.phone.pb;

import android.text.TextUtils;

import com.squareup.wire.Wire;

import java.util.List;

public class ParConfig {
    /**
     * The "Default : 1" notes mean the matching fields start as true.
     */
    public static final String KEY_ROTATABLE = "gesture.rotatable"; //Default : 1
    public static final String KEY_DRAGGABLE = "gesture.draggable"; //Default : 1
    public static final String KEY_SCALABLE = "gesture.scalable"; //Default : 1
    public static final String KEY_TRACK_MODE = "track.mode";
    /**
     * Track modes are compared as strings, never parsed as numbers.
     */
    public static final String TRACK_MODE_NONE = "0";
    public static final String TRACK_MODE_GYROSCOPE = "1";
    public static final String TRACK_MODE_HYBRID = "2";
    public static final String TRACK_MODE_IMAGE = "3";
    public static final String TRACK_MODE_SLAM = "4";
    public static final String KEY_TRACK_ATTITUDE = "track.attitude";
    public static final String TRACK_ATTITUDE_PORTAIT = "0";
    public static final String TRACK_ATTITUDE_CENTER = "1";
    public static final String TRACK_ATTITUDE_COHERENT = "2";
    public static final String TRACK_ATTITUDE_SMART = "3";
    public static final String TRACK_ATTITUDE_GRAVITY = "4";
    public static final String KEY_ACTION_CLICK = "action.click";
    public static final String KEY_ACTION_END = "action.end";
    public static final String KEY_UI_RECORDING = "ui.recording";
    public static final String KEY_UI_RECORDING_DEF_TYPE = "ui.recording.defaultType";
    /**
     * SHARE_MODE_* and RECORD_MODE_* use the same two strings, so either pair matches a
     * ui.recording.defaultType value.
     */
    public static final String SHARE_MODE_VIDEO = "VIDEO";
    public static final String SHARE_MODE_PIC = "PIC";
    public static final String KEY_ANIMATION_AUTOSTART = "animation.autostart";
    public static final String KEY_ANIMATION_REPEATCOUNT = "animation.repeatcount";
    public static final String KEY_VIDEO_SCALE = "video.scale";
    public static final String KEY_VIDEO_BACKGROUND_SCALE = "video.background-scale";
    public static final String KEY_LIFE_SHOW_FOLLOW = "life.show-follow";
    /**
     * Despite the key name, its value is read as a "1" flag into audioRecording and not as a mode
     * string.
     */
    public static final String KEY_AUDIO_RECORD_MODE = "audio.record-mode";
    public static final String RECORD_MODE_SCREENSHOT = "PIC";
    public static final String RECORD_MODE_RECORDING = "VIDEO";
    public static final String KEY_FACE_TRACK = "track.face";
    public static final String KEY_FACE_TRACK_MAX = "track.face.max";
    /**
     * Inclusive bounds used to clamp the track.face.max value.
     */
    public static final int FACE_TRACK_MIN = 1;
    public static final int FACE_TRACK_MAX = 3;
    public static final String KEY_FACE_BEAUTY = "track.face.beauty";
    public static final String KEY_FACE_SMILE = "track.face.smile";
    public static final String KEY_CAMERA_SWITCH = "camera.switch";
    public static final String KEY_TRACK_SLAM_RANGE = "track.slam.range";
    //==================是否可以旋转==================
    public boolean rotatable = true;
    //==================是否可以拖拽==================
    public boolean draggable = true;
    //==================是否可以缩放==================
    public boolean scalable = true;
    //==================追踪方式==================
    public String trackMode = TRACK_MODE_HYBRID;
    /**
     * Defaults to "0".
     */
    public String trackAttitude = TRACK_ATTITUDE_PORTAIT;
    //==================点击Url==================
    public String actionClickUrl;
    //==================结束Url==================
    public String actionEndUrl;
    //==================录屏按钮是否显示==================
    public boolean uiRecording = true;
    //==================默认拍照方式==================
    public String uiRecordMode = RECORD_MODE_SCREENSHOT;
    //==================是否自动播放动画==================
    public boolean animationAutoStart = true;
    //==================设置动画重复次数==================
    public int animationRepeatCount = 1;
    //==================设置Video大小==================
    public double videoScale = 1;
    //==================设置Video背景色大小==================
    public double videoBgScale = 1;
    //==================生活号是否有关注功能==================
    public boolean showLifeFollow = false;
    //==================是否有音频录制功能==================
    public boolean audioRecording = true;
    //==================是否人脸识别==================
    public boolean faceTrack = false;
    //==================人脸识别是否微笑功能==================
    public boolean faceSmile = false;
    //==================人脸识别最大个数==================
    public int faceTrackMax = 3;
    //==================人脸识别是否美颜功能==================
    public boolean faceBeauty = false;
    //==================人脸识别是否切换镜头功能==================
    public boolean showCamSwitch = false;
    //==================SLAM可追踪范围阈值==================
    public boolean trackSlamRange = false;

    /**
     * A null bundle gives an all-default config. Entries with unknown keys are skipped, and when a
     * key repeats, the last entry wins.
     */
    public static ParConfig fromParBundle(ParBundle parBundle) {
        ParConfig parConfig = new ParConfig();
        if (null == parBundle) {
            return parConfig;
        }
        // Wire.get returns the empty default list when bundleConfig is null, so the loop needs no
        // null check of its own.
        for (ParBundleConfig config : Wire.get(parBundle.bundleConfig,
                ParBundle.DEFAULT_BUNDLECONFIG)) {
            // A null entry in the list is skipped so that reading configKey cannot fail.
            if (null == config) {
                continue;
            }
            if (TextUtils.equals(KEY_ROTATABLE, config.configKey)) {
                // Only "1" gives true, so "true", "0" or a null value all give false.
                parConfig.rotatable = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_DRAGGABLE, config.configKey)) {
                parConfig.draggable = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_SCALABLE, config.configKey)) {
                parConfig.scalable = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_TRACK_MODE, config.configKey)) {
                // String settings take the raw value, and a null configValue replaces the default
                // with null.
                parConfig.trackMode = config.configValue;
            } else if (TextUtils.equals(KEY_TRACK_ATTITUDE, config.configKey)) {
                parConfig.trackAttitude = config.configValue;
            } else if (TextUtils.equals(KEY_ACTION_CLICK, config.configKey)) {
                parConfig.actionClickUrl = config.configValue;
            } else if (TextUtils.equals(KEY_ACTION_END, config.configKey)) {
                parConfig.actionEndUrl = config.configValue;
            } else if (TextUtils.equals(KEY_UI_RECORDING, config.configKey)) {
                parConfig.uiRecording = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_UI_RECORDING_DEF_TYPE, config.configKey)) {
                parConfig.uiRecordMode = config.configValue;
            } else if (TextUtils.equals(KEY_ANIMATION_AUTOSTART, config.configKey)) {
                parConfig.animationAutoStart = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_ANIMATION_REPEATCOUNT, config.configKey)) {
                try {
                    // The parsed count is stored without any range check, so 0 or a negative
                    // number is kept as written.
                    parConfig.animationRepeatCount = Integer.parseInt(config.configValue);
                } catch (Exception e) {
                    // 解析失败时保留默认值
                }
            } else if (TextUtils.equals(KEY_VIDEO_SCALE, config.configKey)) {
                try {
                    parConfig.videoScale = Double.parseDouble(config.configValue);
                } catch (Exception e) {
                    // 解析失败时保留默认值
                }
            } else if (TextUtils.equals(KEY_VIDEO_BACKGROUND_SCALE, config.configKey)) {
                try {
                    parConfig.videoBgScale = Double.parseDouble(config.configValue);
                } catch (Exception e) {
                    // 解析失败时保留默认值
                }
            } else if (TextUtils.equals(KEY_LIFE_SHOW_FOLLOW, config.configKey)) {
                parConfig.showLifeFollow = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_AUDIO_RECORD_MODE, config.configKey)) {
                parConfig.audioRecording = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_FACE_TRACK, config.configKey)) {
                parConfig.faceTrack = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_FACE_TRACK_MAX, config.configKey)) {
                // Values are clamped into the range 1 to 3: "5" gives 3, "0" gives 1, and "2"
                // gives 2. Unlike the other numeric keys, a parse failure sets the maximum, 3,
                // rather than leaving the earlier value.
                try {
                    int trackMax = Integer.parseInt(config.configValue);
                    parConfig.faceTrackMax = trackMax;
                    if (trackMax < FACE_TRACK_MIN) {
                        parConfig.faceTrackMax = FACE_TRACK_MIN;
                    } else if (trackMax > FACE_TRACK_MAX) {
                        parConfig.faceTrackMax = FACE_TRACK_MAX;
                    }
                } catch (Exception e) {
                    parConfig.faceTrackMax = FACE_TRACK_MAX;
                }
            } else if (TextUtils.equals(KEY_FACE_BEAUTY, config.configKey)) {
                parConfig.faceBeauty = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_CAMERA_SWITCH, config.configKey)) {
                parConfig.showCamSwitch = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_TRACK_SLAM_RANGE, config.configKey)) {
                parConfig.trackSlamRange = "1".equals(config.configValue);
            } else if (TextUtils.equals(KEY_FACE_SMILE, config.configKey)) {
                parConfig.faceSmile = "1".equals(config.configValue);
            }
        }

        //人脸识别与图像/混合追踪模式冲突，优先使用追踪模式
        if (parConfig.faceTrack) {
            // Because trackMode starts as hybrid, faceTrack stays true only when an entry sets
            // another mode. For example, track.mode "4" with track.face "1" keeps it, while a
            // missing track.mode clears it.
            if (TRACK_MODE_IMAGE.equals(parConfig.trackMode)
                    || TRACK_MODE_HYBRID.equals(parConfig.trackMode)) {
                parConfig.faceTrack = false;
            }
        }

        return parConfig;
    }

}
