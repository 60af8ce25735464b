/*
 * Converts between dp and px using the context's display density, and reports screen sizes in
 * pixels. getScreenSize first uses a size held by an AdaptiveContextWrapper found in the context's
 * wrapper chain. Otherwise it converts the configuration's dp sizes to pixels.
 * getScreenSizeFromDisplay reads a display's real metrics; AdaptiveContextWrapper and
 * ScreenPresentation use it to fill unknown sizes.
 */
package com.alipay.iot.apaas.api.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;

public class SizeUtils {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value for non-negative input. For
        // example, at density 1.5, 10dp gives (int)15.5 = 15, and 10.5dp gives (int)16.25 = 16.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 100px at density 3 gives (int)(33.33 + 0.5) = 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static Pair<Integer, Integer> getScreenSize(View view) {
        return getScreenSize(view.getContext());
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        AdaptiveContextWrapper adaptiveContextWrapper = findAdaptiveContextWrapper(context);
        if (adaptiveContextWrapper != null) {
            Pair<Integer, Integer> screenSize = adaptiveContextWrapper.getScreenSize();
            if (screenSize != null) {
                return screenSize;
            }
        }

        Configuration configuration = context.getResources().getConfiguration();

        // Configuration sizes are in dp and exclude system decorations, so the result can be
        // smaller than the display's real pixel size. For example, 360dp at density 3 gives
        // 1080px.
        return new Pair<Integer, Integer>(dip2px(context, configuration.screenWidthDp),
                dip2px(context, configuration.screenHeightDp));
    }

    public static Pair<Integer, Integer> getScreenSizeFromDisplay(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the areas taken by system bars, unlike getMetrics.
        display.getRealMetrics(displayMetrics);
        return new Pair<Integer, Integer>(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static AdaptiveContextWrapper findAdaptiveContextWrapper(Context context) {
        // Unwraps base contexts recursively until it reaches an AdaptiveContextWrapper, or a
        // context that is not a wrapper, in which case it returns null.
        if (context instanceof AdaptiveContextWrapper) {
            return (AdaptiveContextWrapper) context;
        } else if (context instanceof ContextWrapper) {
            return findAdaptiveContextWrapper(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * Uses the same round-to-nearest step as the Context overload, but takes the density directly.
     */
    public static int px2dip(float density, float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }
}
