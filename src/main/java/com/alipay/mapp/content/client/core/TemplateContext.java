/*
 * Holds one display's settings, copied from a DisplayParam when built, together with the AdInfo
 * being shown, for templates to read. isAR and isTransparentVideo classify the ad by comparing its
 * templateId with the constants here.
 */
package com.alipay.mapp.content.client.core;

import android.text.TextUtils;

import com.alipay.mapp.content.client.api.CustomTemplateParser;
import com.alipay.mapp.content.client.api.DisplayListener;
import com.alipay.mapp.content.client.api.DisplayParam;
import com.alipay.mapp.content.client.api.DisplayType;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;

public class TemplateContext {
    public static final String TRANSPARENT_VIDEO_TEMPLATE_ID = "transparent_video";
    /**
     * Template ids compared against AdInfo.templateId; this class checks only the AR and
     * transparent-video ids.
     */
    public static final String VIDEO_TEMPLATE_ID = "9876554";
    public static final String IMAGE_TEMPLATE_ID = "124412";
    public static final String AR_TEMPLATE_ID = "iotar";
    public DisplayType displayType;
    public AdInfo adInfo;
    public boolean contentAudible;
    public DisplayListener displayListener;
    public CustomTemplateParser customTemplateParser;
    public String subBizId;

    /**
     * Fields are assigned once from param; contentAudible is a boolean copy, so later changes to
     * param.audible are not seen here.
     */
    public TemplateContext(DisplayParam param, AdInfo adInfo){
        displayType = param.displayType;
        this.adInfo = adInfo;
        contentAudible = param.audible;
        displayListener = param.displayListener;
        customTemplateParser = param.customTemplateParser;
        subBizId = param.subBizId;
    }

    public boolean isAR(){
        // Returns false when adInfo is null; TextUtils.equals also treats a null templateId as not
        // equal to the constant.
        return adInfo != null && TextUtils.equals(adInfo.templateId, TemplateContext.AR_TEMPLATE_ID);
    }

    public boolean isTransparentVideo(){
        return adInfo != null && TextUtils.equals(adInfo.templateId, TemplateContext.TRANSPARENT_VIDEO_TEMPLATE_ID);
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public boolean getContentAudibility() {
        return contentAudible;
    }

    public CustomTemplateParser getCustomTemplateParser() {
        return customTemplateParser;
    }

    public DisplayListener getDisplayListener() {
        return displayListener;
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public String getSubBizId() {
        return subBizId;
    }
}
