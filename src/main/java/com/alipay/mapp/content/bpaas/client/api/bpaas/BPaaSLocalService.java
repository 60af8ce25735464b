/*
 * Serves local-service requests whose code is "ContentLocalService" and drives a ContentController
 * through the lifecycle stage named in the request parameters. A "start" request parses the ad
 * position list and builds the content view with eventListener attached. The "resume", "pause" and
 * "destory" requests call the matching controller method and report success at once. Every result
 * is sent through onResult with the localServiceCodeId stored by the latest request, including
 * results the listener sends after the request returns.
 */
package com.alipay.mapp.content.bpaas.client.api.bpaas;

import static com.alipay.mapp.content.bpaas.client.api.bpaas.BPaasConstant.*;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alipay.iot.bpaas.api.component.ComponentFactory;
import com.alipay.iot.bpaas.api.service.LocalService;
import com.alipay.iot.bpaas.api.utils.StringUtil;
import com.alipay.mapp.content.client.log.ContentClientLogger;

import java.util.List;
import java.util.Map;

public class BPaaSLocalService extends LocalService {

    /**
     * Created on the first matching request and set back to null after "destory", so the next
     * request builds a new one.
     */
    public ContentController mContentController;

    /**
     * Keeps the last list parsed; a later request with an empty or unparsable string leaves the
     * previous list in place.
     */
    public List<String> adPosTypesList;
    public static final String SERVICE_CODE = "ContentLocalService";

    public final String KEY_IDLE_POS = "adPosTypes";//空闲页面广告位置
    public final String KEY_STAGE = "stage";

    /**
     * Overwritten by every localService call, even one with another service code, and read later
     * by eventListener, so asynchronous results go out under the most recent id.
     */
    public String localServiceCodeId;

    /**
     * Builds a success bundle with code 1000 and subCode Z0000 and appends a fixed suffix to the
     * stage, e.g. "pause" gives "pause调用成功", then wraps it with buildResult(true, "Z1000", ...).
     */
    private void onResult(String subMessage){
        Bundle bundleResult = new Bundle();
        bundleResult.putInt(KEY_BPAAS_LOCAL_SERVICE_CODE, 1000);
        bundleResult.putString(KEY_BPAAS_LOCAL_SERVICE_SUB_CODE, "Z0000");
        bundleResult.putString(KEY_BPAAS_LOCAL_SERVICE_SUB_MESSAGE, subMessage+ "调用成功");
        ContentClientLogger.d(TAG, "onResult eventListener result: " + bundleResult.toString());
        onResult(SERVICE_CODE, buildResult(true,"Z1000", subMessage+"调用成功",bundleResult),localServiceCodeId);
    }

    @Override
    public void localService(String localServiceCode, Bundle localServiceParams,
                             String localServiceCodeId, Bundle extras) {
        ContentClientLogger.d(TAG, "localService serviceCode=" + localServiceCode + ",id=" + localServiceCodeId);
        // The parent view is looked up before the service code is checked; it may be null, in
        // which case "start" does nothing.
        ViewGroup parent = ComponentFactory.getInstance().getComponentView("AdContent");

        this.localServiceCodeId=localServiceCodeId;
        if (TextUtils.equals(localServiceCode, SERVICE_CODE)) {

            // Expects a JSON array of strings, e.g. ["a","b"] gives a two-element list;
            // localServiceParams is read directly, so it must not be null.
            String adPosTypesListStr = localServiceParams.getString(KEY_IDLE_POS);

            if (!TextUtils.isEmpty(adPosTypesListStr)) {
                try {
                    // A parse failure is swallowed, leaving adPosTypesList as it was.
                    adPosTypesList = JSON.parseArray(adPosTypesListStr, String.class);
                } catch (Exception e){ }
            }
            String stage = localServiceParams.getString(KEY_STAGE);
            // Creating the controller here means resume, pause and destory find one even if no
            // "start" came first.
            if (mContentController == null) {
                mContentController = new ContentController(getApplicationContext());

            }
            ContentClientLogger.d( "组件调用 adPosTypes="+adPosTypesListStr);
            if (!StringUtil.isEmpty(stage)) {
                // "start" sends no immediate result; outcomes come back through eventListener, and
                // the view is built only when both a parent and a non-empty list exist.
                if (stage.equals("start")) {
                    if (parent != null && adPosTypesList != null && adPosTypesList.size() > 0) {
                        ContentClientLogger.d("onViewCreate: " + adPosTypesListStr);
                        mContentController.onViewCreate(parent, adPosTypesList, eventListener);
                    }
                } else if (stage.equals("resume")) {
                    ContentClientLogger.d("onViewResume");
                    mContentController.onViewResume();
                    onResult(stage);
                } else if (stage.equals("pause")) {
                    ContentClientLogger.d("onViewPause");
                    mContentController.onViewPause();
                    onResult(stage);
                } else if (stage.equals("destory")) {
                    ContentClientLogger.d("onViewDestory");
                    mContentController.onViewDestory();
                    onResult(stage);
                    // Cleared after reporting so the destroyed controller is not reused.
                    mContentController = null;
                }
            }
        }
    }

    @Override
    public void onDismiss(String localServiceCode, Bundle localServiceParams, String localServiceCodeId) {
        ContentClientLogger.d(TAG, "localService serviceCode=" + localServiceCode + ",id=" + localServiceCodeId);
    }

    /**
     * Turns controller events into result bundles keyed by the BPaasConstant codes and sends them
     * under the current localServiceCodeId.
     */
    public ContentController.EventListener eventListener = new ContentController.EventListener() {
        @Override
        public void onEvent(int tag, Map map) {
            Bundle bundleResult = new Bundle();
            switch (tag){
                case EVENT_POSTER_INIT_RESULT:
                    // The map must hold a Boolean under this key, since the cast unboxes it
                    // directly.
                    boolean posterInitSuccess = (boolean) map.get(KEY_POSTER_INIT_SUCCESS);
                    String posterInitError = (String) map.get(KEY_POSTER_INIT_ERROR);
                    // Only failure fills the bundle (6000/E0000); on success the bundle stays
                    // empty but is still reported.
                    if (!posterInitSuccess){
                        bundleResult.putInt(KEY_BPAAS_LOCAL_SERVICE_CODE, 6000);
                        bundleResult.putString(KEY_BPAAS_LOCAL_SERVICE_SUB_CODE, "E0000");
                        bundleResult.putString(KEY_BPAAS_LOCAL_SERVICE_SUB_MESSAGE, posterInitError);
                    }

                    break;
                case EVENT_POSTER_DISPLAY_RESULT:
                    boolean posterDisplaySuccess = (boolean) map.get(KEY_POSTER_DISPLAY_SUCCESS);
                    // The error text for display failures is read from the KEY_POSTER_INIT_ERROR
                    // entry of the map.
                    String posterDisplayError = (String) map.get(KEY_POSTER_INIT_ERROR);
                    // Success gives 1000/Z0000 with a fixed message; failure gives 6001/E0001 with
                    // the error text.
                    if (posterDisplaySuccess){
                        bundleResult.putInt(KEY_BPAAS_LOCAL_SERVICE_CODE, 1000);
                        bundleResult.putString(KEY_BPAAS_LOCAL_SERVICE_SUB_CODE, "Z0000");
                        bundleResult.putString(KEY_BPAAS_LOCAL_SERVICE_SUB_MESSAGE, "海报展示成功");
                    }else{
                        bundleResult.putInt(KEY_BPAAS_LOCAL_SERVICE_CODE, 6001);
                        bundleResult.putString(KEY_BPAAS_LOCAL_SERVICE_SUB_CODE, "E0001");
                        bundleResult.putString(KEY_BPAAS_LOCAL_SERVICE_SUB_MESSAGE, posterDisplayError);
                    }
                    break;
                // Any other tag is still reported, with an empty bundle.
                default:
                    break;
            }

            ContentClientLogger.d(TAG, "eventListener result: " + bundleResult.toString());
            // The outer result is always success with Z1000; a failure shows only in the code
            // inside the bundle.
            onResult(SERVICE_CODE, buildResult(true,"Z1000", "调用成功",bundleResult),localServiceCodeId);
        }
    };
}
