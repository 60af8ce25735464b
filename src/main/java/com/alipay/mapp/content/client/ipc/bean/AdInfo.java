/*
 * Response bean for one ad, plus toContentInfo, which turns it into the client-facing ContentInfo.
 * getADMediaType derives the media type from templateId alone. toContentInfo maps that type,
 * copies the id and template, asks NativeADContext built from this ad for the local material path,
 * and adds adHome and each schema parameter as extra info.
 */
package com.alipay.mapp.content.client.ipc.bean;

import com.alipay.mapp.content.client.ad.NativeADContext;
import com.alipay.mapp.content.client.api.ContentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdInfo extends BaseResp {

    /**
     * Template ids that getADMediaType maps to IMAGE, VIDEO and H5.
     */
    public static final String TEMPLATE_ID_IMAGE = "124412";

    public static final String TEMPLATE_ID_VIDEO = "9876554";

    public static final String TEMPLATE_ID_H5    = "h5";

    public ContentInfo toContentInfo() {

        ContentInfo contentInfo = new ContentInfo();
        contentInfo.id = adId;

        // getADMediaType returns only IMAGE, VIDEO, H5 or UNKNOWN; UNKNOWN matches no case and
        // leaves type at its ContentInfo default.
        switch (getADMediaType()) {
            case IMAGE:
                contentInfo.type = ContentInfo.Type.IMAGE;
                break;
            case VIDEO:
                contentInfo.type = ContentInfo.Type.VIDEO;
                break;
            case AR:
                contentInfo.type = ContentInfo.Type.AR;
                break;
            case TRANSPARENT_VIDEO:
                contentInfo.type = ContentInfo.Type.TRANSPARENT_VIDEO;
                break;
            case H5:
                contentInfo.type = ContentInfo.Type.H5;
                break;
        }

        contentInfo.templateId = templateId;
        contentInfo.localPath = new NativeADContext(this).getADMaterialPath();
        // adHome is exposed under the key "pathPrefix".
        contentInfo.addExtraInfo("pathPrefix", adHome);

        // Each paramName and paramValue pair becomes an extra-info entry in list order; a null or
        // empty list adds none.
        if (schemaConfigList != null && schemaConfigList.size() > 0) {
            for (SchemaConfig schemaConfig : schemaConfigList) {
                contentInfo.addExtraInfo(schemaConfig.paramName,
                    schemaConfig.paramValue);
            }
        }

        return contentInfo;

    }

    /**
     * 广告id
     */
    public long                  adId;

    // 广告位
    public String                adPos;
    // 广告轮播时间
    public long                  playTime;
    public String                extSearchInfo;

    public int                   adType;

    public String                adHome;
    public String                templatePath;
    // 模板id，视频为9876554，图片为124412
    public String                templateId;
    public String                templateType;

    public String                adTraceId;

    /**
     * Starts empty, so it is null only when the parsed JSON sets it to null.
     */
    public List<SchemaConfig>    schemaConfigList   = new ArrayList<SchemaConfig>();
    // 网页广告对应H5PageInfo
    public H5PageInfo            h5PageInfo;

    public int                   adIndex;
    public int                   adTotal;

    public AdCycleDisplayInfo    adCycleDisplayInfo = new AdCycleDisplayInfo();

    // h5广告信息
    public static class H5PageDescInfo {
        /**
         * 页面名称
         */
        public String pageName;

        /**
         * 页面描述
         */
        public String pageDesc;

        /**
         * 页面icon
         */
        public String pageIcon;
    }

    public static class H5PageInfo {
        /**
         * 页面id
         */
        public String pageId;
        /**
         * 跳转链接
         */
        public String pageUrl;
        /**
         * 页面描述
         */
        public H5PageDescInfo pageDesc;
        /**
         * 扩展信息
         */
        public Map            pageExtInfo;
        /**
         * 页面数据
         */
        public String         pageData;
    }

    /**
     * 广告媒体类型
     */
    public enum ADMediaType {
        /**
         * 未知类型
         */
        UNKNOWN,

        /**
         * 静态素材 IMAGE
         */
        IMAGE,

        /**
         * 动态素材
         */
        VIDEO,

        /**
         * AR视频
         */
        AR,

        /**
         * 透明视频
         */
        TRANSPARENT_VIDEO,

        /**
         * H5页面
         */
        H5
    }

    /**
     * 根据模板ID解析广告媒体类型
     */
    public ADMediaType getADMediaType() {

        // The comparison ignores case, so "H5" also matches; a null templateId matches nothing and
        // gives UNKNOWN.
        if (TEMPLATE_ID_IMAGE.equalsIgnoreCase(templateId)) {
            return ADMediaType.IMAGE;
        }

        if (TEMPLATE_ID_VIDEO.equalsIgnoreCase(templateId)) {
            return ADMediaType.VIDEO;
        }

        if (TEMPLATE_ID_H5.equalsIgnoreCase(templateId)) {
            return ADMediaType.H5;
        }

        return ADMediaType.UNKNOWN;
    }

    public static class SchemaConfig {

        // 参数名
        public String paramName;
        // 参数值
        public String paramValue;
    }
}
