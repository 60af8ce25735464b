/*
 * Lets a caller turn a template id and its extras into an element path and type, or mark the
 * element to be ignored.
 */
package com.alipay.mapp.content.client.api;

import java.util.Map;

public interface CustomTemplateParser {

    CustomTemplateParseResult parse(CustomTemplateParseParam param);

    /**
     * Because these classes are nested in an interface, they are implicitly public static and need
     * no outer instance.
     */
    public class CustomTemplateParseParam {
        public String templateId;
        public Map extraInfo;
    }

    public class CustomTemplateParseResult {
        public String elementPath;
        public boolean shouldIgnore;
        public ContentInfo.Type elementType;
    }

}
