/*
 * Describes one display area: its position type, Context, target ViewGroup, display type,
 * listeners, and options such as audibility and retry interval. It is the argument of every
 * per-display ContentAPI call.
 */
package com.alipay.mapp.content.client.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

public class DisplayParam {

    public String posType;
    public Context context;
    public String subBizId;

    public ContentInvokeCallback callback;
    public DisplayType displayType = DisplayType.IMAGE_VIDEO;

    public ViewGroup targetView;

    public int retryInterval = 10000;

    public DisplayListener displayListener;

    public OnContentChangeListener onContentChangeListener;

    public boolean audible = true;

    public CustomTemplateParser customTemplateParser;

    public OnSlightTouchCallback slightTouchCallback;


    public DisplayParam(Context context) {
        this.context = context;
    }

    public boolean valid() {
        // Needs a Context, a target view and a non-empty posType; subBizId, the listeners and the
        // parser are optional.
        if (context == null || targetView == null || TextUtils.isEmpty(posType)) {
            return false;
        }
        return true;
    }


    public Context getContext() {
        return context;
    }
}
