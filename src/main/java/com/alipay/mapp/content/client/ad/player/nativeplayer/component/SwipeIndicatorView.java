/*
 * Shows a horizontal row of indicator dots, one per item, and marks the selected one with a
 * different image. setup rebuilds the children only when the total changes, then re-images every
 * dot. Each dot is followed by a spacer whose width is a configured fraction of screen width.
 * pointViewList holds only the dots, and pointViewCount records how many were built, so rebuilds
 * and selection stay in step.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.iot.openapi.flat.R;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动指示器
 */
public class SwipeIndicatorView extends LinearLayout {
    public static final String LOG_TAG = "SwipeIndicatorView";

    public int pointViewCount;
    public List<ImageView> pointViewList;


    public SwipeIndicatorView(Context context) {
        super(context);
        init();
    }

    public SwipeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        pointViewList = new ArrayList<>();
        // Starting at 0 means the first valid setup call always builds the views.
        pointViewCount = 0;
    }

    public void setup(int selectedIndex, int indexTotal) {
        // Rejects out-of-range input and leaves the current dots unchanged; e.g. selectedIndex 3
        // with indexTotal 3 is refused because indices run 0 to 2.
        if (selectedIndex < 0 || indexTotal < 1 || selectedIndex >= indexTotal) {
            ContentClientLogger.d(LOG_TAG, "invalid setup param, selectedIndex = %d, indexTotal = %d", selectedIndex, indexTotal);
            return;
        }

        if (indexTotal != pointViewCount) {
            removeAllViews();
            pointViewList.clear();
            buildViews(indexTotal);
            pointViewCount = indexTotal;
        }

        // Every dot is set on each call, so the previous selection is cleared without tracking it.
        for (int i = 0; i < pointViewList.size(); ++i) {
            if (i == selectedIndex) {
                pointViewList.get(i).setImageResource(R.mipmap.mapp_poster_swipe_curve);
            } else {
                pointViewList.get(i).setImageResource(R.mipmap.mapp_poster_swipe_point);
            }
        }
    }

    private void buildViews(int count) {

        // Each pass adds two children, a dot and then a spacer, so count items give 2*count
        // children including a trailing spacer; dot i still sits at pointViewList index i.
        for (int i = 0; i < count; ++i) {
            // 指示点
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView imageView = getPointView();
            addView(imageView, layoutParams);
            pointViewList.add(imageView);

            // 分割线
            float screenWidth = UIUtils.getScreenWidth(getContext());
            float v = ConfigManager.INS.getConfig().getPosterSwipeIndicatorDividerWidth();
            // Truncated to whole pixels: a screen width of 1080 and a fraction of 0.02 give 21.6,
            // stored as 21.
            int width = (int) (v * screenWidth);
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(getDividerView(), layoutParams);
        }
    }

    private View getDividerView() {
        // No content is set, so the view only takes up the width given by its layout params.
        View view = new View(getContext());
        return view;
    }

    private ImageView getPointView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.mapp_poster_swipe_point);
        return imageView;
    }
}
