/*
 * Turns raw device-config strings into DeviceConfig objects by picking the JSON entry that matches
 * this device. mConfigMap holds the raw strings put by DeviceConfigManager, and mDeviceMap caches
 * one parsed DeviceConfig per key; an entry is parsed again when it is missing or has been marked
 * stale. parseDeviceConfig sorts the JSON keys, and the first character of a key selects its rule:
 * "0" is the default, "1" is manufacturer to model with optional versions, "2" is manufacturer to
 * versions, "3" is versions, "4" always matches, "5" is manufacturers, "6" is GPU vendor to
 * renderers, and "7" is any non-empty value. Matching uses the Build fields and the GPU strings
 * set through initGpuInfo.
 */
package com.alipay.android.phone.config;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.utils.XLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceConfigUtils {
    public static final String TAG = "DeviceConfigUtils";

    // 品牌机型版本----------------------------------------开始
    public final static String manufacturer = Build.MANUFACTURER.toLowerCase();//手机生产厂商
    /**
     * The model is lower-cased, but prefix matching in compareMatch uses case-sensitive
     * startsWith, so model prefixes in the config must be written in lower case to match.
     */
    public final static String model = Build.MODEL.toLowerCase();//手机型号
    /**
     * The Android release string is kept as is and compared with equals, so "10" does not match
     * "10.0".
     */
    public final static String version = Build.VERSION.RELEASE; //版本号
    // 品牌机型版本----------------------------------------结束

    // gpu信息---------------------------------------------开始
    public static String glRender = "";
    /**
     * Both GPU strings stay empty until initGpuInfo runs, and until then getValFromjson returns
     * null for an empty vendor, so no level-"6" entry can match.
     */
    public static String glVendor = "";
    // gpu信息---------------------------------------------结束

    public static ConcurrentHashMap<String, DeviceConfig> mDeviceMap = new ConcurrentHashMap<String, DeviceConfig>();
    // 存储服务端透出的配置信息，key ：配置项， value 配置内容
    public static ConcurrentHashMap<String, String> mConfigMap = new ConcurrentHashMap<String, String>();

    /**
     * 获取设备配置
     */
    public static DeviceConfig getDeviceConfig(String deviceConfigKey){
        // An empty key returns null without touching either map.
        if(TextUtils.isEmpty(deviceConfigKey)){
            return null;
        }

        DeviceConfig config = mDeviceMap.get(deviceConfigKey);
        // Parsing again reads the raw string from mConfigMap; when that gives null, any older
        // entry stays in mDeviceMap, but null is returned.
        if (config == null || config.needUpdate()) {
            //更新config
            String configValue = getConfigValue(deviceConfigKey, "");
            config = parseDeviceConfig(deviceConfigKey, configValue);
            if (config != null) {
                mDeviceMap.put(deviceConfigKey, config);
            }
        }
        return config;
    }

    public static boolean parseLevelManu(String manufacturers){
        if(TextUtils.isEmpty(manufacturers)){
            return false;
        }
        // The manufacturers are separated by "|" and compared ignoring case; for example, "a|b"
        // matches a device whose manufacturer is "b".
        String[] manufacturerList = manufacturers.split("\\|");
        for(String manu : manufacturerList){
            if (manufacturer.equalsIgnoreCase(manu)) {
                return true;
            }
        }

        return false;
    }

    public static boolean parseLevelGpu(String vendors){
        // Expects a JSON object that maps a GPU vendor to renderers separated by "|", as in
        // {"v1":"r1|r2"}; the vendor key is found ignoring case, and a renderer must equal
        // glRender ignoring case.
        String  renders = getValFromjson(vendors, glVendor);
        if(!TextUtils.isEmpty(renders)){
            String[] renderList = renders.split("\\|");
            for(String render : renderList){
                if (compareMatch(glRender, render, false)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean parseLevelUid(){
        // A level-"4" entry matches every device.
        return true;
    }

    /**
     * Each entry is a model or "model#ver#ver"; for example, "m1#10#11" matches model m1 only on
     * release "10" or "11", while a bare "m1" matches m1 on any release.
     */
    public static boolean parseLevelManuModelVer(String[] modelVers, boolean prefix){
        for(String modelVer : modelVers){
            boolean findModel = false;
            if(modelVer.contains("#")){
                String[] verList = modelVer.split("#");
                if(verList.length > 0){
                    findModel = compareMatch(model, verList[0], prefix);
                }
                if(findModel){
                    for(String ver : verList){
                        if(version.equals(ver)){
                            return true;
                        }
                    }
                }
            }else{
                if(compareMatch(model, modelVer, prefix)){
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean compareMatch(String devModel, String vendorModel, boolean prefix){
        // An empty device value or an empty config value never matches.
        if (TextUtils.isEmpty(devModel) || TextUtils.isEmpty(vendorModel)) {
            return false;
        }
        if(prefix){
            // Prefix mode is case-sensitive and exact mode ignores case.
            return devModel.startsWith(vendorModel);
        }else{
            return devModel.equalsIgnoreCase(vendorModel);
        }
    }
    public static boolean parseLevelManuVer(String versions){
        // Expects a JSON object that maps a manufacturer to versions separated by "|"; the
        // manufacturer key is found ignoring case.
        String  vers = getValFromjson(versions,manufacturer);
        // contains only filters before the exact check; for example, release "1" passes contains
        // on "10|11", but no item equals it, so the result is false.
        if(!TextUtils.isEmpty(vers) && vers.contains(version)){
            String[] verList = vers.split("\\|");
            for(String curVer : verList){
                if(version.equals(curVer)){
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean parseLevelVer(String versions){
        // Same exact check as parseLevelManuVer, but on a plain "|" list that applies to every
        // manufacturer.
        if(!TextUtils.isEmpty(versions) && versions.contains(version)){
            String[] verList = versions.split("\\|");
            for(String curVer : verList){
                if(version.equals(curVer)){
                    return true;
                }
            }
        }
        return false;
    }

    // V8 JS Engine Switch
    public static boolean parseLevelV8JS(String JSEngine) {
        XLog.i(TAG, "V8 JS Engine:" + JSEngine);
        // Only presence is tested; the content of the value is not examined.
        if(JSEngine != null && !JSEngine.isEmpty()) {
            return true;
        }else {
            return false;
        }
    }

    public static DeviceConfig generateDeviceConfig(String destKey , String defaultVal, String key){
        DeviceConfig config = null;
        // An empty destKey yields null, and parseDeviceConfig depends on this when neither a match
        // nor a default exists.
        if(!TextUtils.isEmpty(destKey)){
            config = new DeviceConfig(key);
            // content stores the selected JSON key, not its value, and level is that key's first
            // character; for example, key "3a" gives content "3a" and level "3".
            config.content = destKey;
            if(destKey.length() > 0){
                config.level = String.valueOf(destKey.charAt(0));
            }
            config.defaultVal = defaultVal;
            // Stamps the new config so that needUpdate starts from fresh.
            config.updateTime();
        }
        return config;
    }

    public static String getValFromjson(String content, String key){
        // Returns null for empty input, returns "" when the JSON cannot be parsed as an object or
        // has no key equal to key ignoring case, and otherwise returns the value of the first such
        // key.
        if(TextUtils.isEmpty(content) || TextUtils.isEmpty(key)){
            return null;
        }
        String value = "";
        try {
            JSONObject j = (JSONObject) JSONObject.parse(content);
            if (j != null) {
                Set<String> keys = j.keySet();
                for(String k : keys){
                    if(key.equalsIgnoreCase(k)){
                        value = j.getString(k);
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            XLog.e(TAG, "getValFromjson exp:"+throwable);
        }
        return value;
    }

    /**
     * Returns null for empty input or a parse failure; nested values become their JSON text
     * through toString, and the level parsers parse that text again.
     */
    public static HashMap<String, String> jsonToHashMap(String json){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        HashMap<String,String> results = null;
        JSONObject j = null;
        try {
            j = (JSONObject) JSONObject.parse(json);
            if(j != null){
                Set<String> keys = j.keySet();
                results = new HashMap<String,String>();
                for(String key : keys){
                    if(key == null){
                        continue;
                    }
                    Object obj = j.get(key);
                    if(obj != null){
                        results.put(key, obj.toString());
                    }
                }
            }
        } catch (Throwable throwable) {
            XLog.e(TAG, "jsonToHashMap exp:"+throwable);
        }

        return results;
    }

    public static DeviceConfig parseDeviceConfig(String configKey, String data){
        // An empty raw string gives no config, so getDeviceConfig returns null for a key that was
        // never fetched.
        if(TextUtils.isEmpty(data)){
            return null;
        }

        // 默认项（以"0"开头）的key
        String destKey = "";
        // 匹配到的配置项key
        String matchKey = "";
        DeviceConfig config = null;
        String defaultVal = "";
        HashMap<String, String> contents = jsonToHashMap(data);
        if(contents != null && !contents.isEmpty()){
            List<Map.Entry<String, String>> curList = null; // 将map.entrySet()转换成list
            curList = new ArrayList<>(contents.entrySet());
            if(curList.size() > 1) {
                // 通过比较器来实现排序
                Collections.sort(curList, new Comparator<Map.Entry<String, String>>() {
                    @Override
                    public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                        // 升序排序
                        return o1.getKey().compareTo(o2.getKey());
                    }
                });
            }

            for (int e = 0; e < curList.size(); e++) {
                Map.Entry<String,String> entry = curList.get(e);
                if(entry == null){
                    continue;
                }
                String key = entry.getKey();
                String val = entry.getValue();
                if(key == null || val == null){
                    continue;
                }

                // Entries starting with "0" are never tested as matches; if there are several, the
                // last one in sorted order becomes the default.
                if (key.startsWith("0")){
                    defaultVal = val;
                    destKey = key;
                    continue;
                }

                if(key.startsWith("1")){
                    // A level-"1" value is a JSON object that maps a manufacturer to model entries
                    // separated by "|"; when it has no entry for this manufacturer, the key falls
                    // through and is skipped at the final else.
                    String vals = getValFromjson(val,manufacturer);
                    if(!TextUtils.isEmpty(vals)){
                        String[] valList = vals.split("\\|");
                        // An exact model match ends the search at once.
                        if(parseLevelManuModelVer(valList,false)){
                            matchKey = key;
                            break;
                        }
                        // 前缀匹配先记下，后续的精确匹配仍可覆盖
                        if(parseLevelManuModelVer(valList,true)){
                            matchKey = key;
                        }
                        // A prefix match can be replaced by a later level-"1" entry that also
                        // holds data for this manufacturer.
                        continue;
                    }
                }

                // Once a prefix match is recorded, the first entry that is not a level-"1" entry
                // with data for this manufacturer ends the search, so levels "2" to "7" never
                // override it.
                if(!TextUtils.isEmpty(matchKey)){
                    break;
                }

                boolean matchConfig = false;
                if(key.startsWith("2")){
                    matchConfig = parseLevelManuVer(val);
                }else if(key.startsWith("3")){
                    matchConfig = parseLevelVer(val);
                }else if(key.startsWith("4")){
                    matchConfig = parseLevelUid();
                }else if(key.startsWith("5")){
                    matchConfig = parseLevelManu(val);
                } else if (key.startsWith("6")){
                    matchConfig = parseLevelGpu(val);
                } else if (key.startsWith("7")){
                    matchConfig = parseLevelV8JS(val);
                } else {
                    // Keys with any other leading character are ignored.
                    continue;
                }

                if(!matchConfig){
                    continue;
                }
                // The first matching entry from level "2" to "7" wins.
                matchKey = key;
                break;
            }
            // A match replaces the default key, and no match with no default leaves destKey empty
            // so that no config is made; for example, {"0":"a","3":"9|10"} on release "10" selects
            // key "3" with defaultVal "a", while the same data on release "8" keeps key "0".
            if(!TextUtils.isEmpty(matchKey) || TextUtils.isEmpty(destKey)){
                destKey = matchKey;
            }
            XLog.d(TAG, "getDeviceSubKey destKey="+destKey+";defaultVal="+defaultVal);
            config = generateDeviceConfig(destKey, defaultVal, configKey);
        }

        return config;
    }

    /**
     * 获取虚拟导航栏高度：getNavigationBarHeight返回0的可以进一步通过该接口拿到高度
     */
    public static float getNormalNavigationBarHeight(Context context) {
        float result = 0;
        Resources res;
        try {
            res = context.getResources();
            // Reads the platform's config_showNavigationBar flag, and returns 0 when that flag is
            // missing or false, when the height dimension is missing, or when any error occurs;
            // the result is the height in pixels as a float.
            int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
            if (resourceId > 0) {
                boolean hasNavigationBar = res.getBoolean(resourceId);
                if (hasNavigationBar) {
                    resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        result = res.getDimensionPixelSize(resourceId);
                    }
                }
            }
        } catch (Throwable throwable) {
        }

        return result;
    }

    /**
     * 更新config信息
     * @param key 配置项
     * @param config 配置内容
     */
    public static void putConfigContent(String key, String config) {
        // Empty keys or values are dropped, so an existing raw entry cannot be cleared by putting
        // "".
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(config)) {
            return;
        }
        try {
            if(mConfigMap != null){
                mConfigMap.put(key, config);
            }
        } catch (Exception e) {

            XLog.e(TAG, "putConfigContent exception:"+e);
        }
    }

    /**
     * 获取某个配置项的配置内容
     * @param key 配置项
     * @param value 默认值
     */
    public static String getConfigValue(String key, String value){
        String realValue = value;
        try {
            // A null or unknown key returns the caller's default, which getDeviceConfig passes as
            // "" so that parseDeviceConfig then returns null.
            if (key != null && mConfigMap.containsKey(key)) {
                realValue = mConfigMap.get(key);
            }
        } catch (Throwable e) {

        }

        return realValue;
    }

    /**
     * 更新某个设备配置项到期
     * @param key 配置项
     */
    public static void setDeviceConfigNeedUpdate(String key){
        // Only marks an already parsed entry as stale; it has no effect for a key that has never
        // been parsed.
        DeviceConfig config = mDeviceMap.get(key);
        if (config != null) {
            config.setNeedUpdate();
        }
    }
}
