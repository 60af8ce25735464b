/*
 * Draws a horizontal row of dot images that shows which poster in a loop is selected. setup checks
 * its arguments, rebuilds the dots only when the total changes, then gives the selected dot a
 * different image from the rest. Each dot is followed by a spacer whose width is the screen width
 * times a configured ratio.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer;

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

public class SwipeIndicatorView extends LinearLayout {
    public static final String LOG_TAG = "SwipeIndicatorView";

    /**
     * Number of dots currently built; setup compares it with the requested total to skip needless
     * rebuilds.
     */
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
        // 设置横向排列
        setOrientation(LinearLayout.HORIZONTAL);

        this.pointViewList = new ArrayList<>();
        this.pointViewCount = 0;
    }

    /**
     * Each iteration adds two children, a dot and then a divider, so n dots produce 2n children,
     * including a trailing divider. pointViewList holds only the dots, so its indexes match the
     * selection index.
     */
    private void buildViews(int pointViewCount) {
        for (int i = 0; i < pointViewCount; i++) {
            ViewGroup.LayoutParams pointViewLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView pointView = getPointView();
            addView(pointView, pointViewLayoutParams);
            pointViewList.add(pointView);

            float screenWidth = UIUtils.getScreenWidth(getContext());

            // The same value is computed on every iteration; the (int) cast truncates it.
            int pointViewDividerWidth = (int) (screenWidth
                    * ConfigManager.INS.getConfig().getPosterSwipeIndicatorDividerWidth());

            ViewGroup.LayoutParams pointViewDividerParams = new ViewGroup.LayoutParams(
                    pointViewDividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);

            addView(getDividerView(), pointViewDividerParams);
        }
    }

    private View getDividerView() {
        return new View(getContext());
    }

    private ImageView getPointView() {
        ImageView pointView = new ImageView(getContext());
        pointView.setImageResource(R.mipmap.poster_swipe_point);
        return pointView;
    }

    public void setup(int selectedIndex, int indexTotal) {
        // 校验参数合法性：总个数至少为1，当前选中必须合法
        if (selectedIndex < 0 || indexTotal < 1 || (selectedIndex >= indexTotal)) {
            ContentClientLogger.d(LOG_TAG, "invalid setup param, selectedIndex = %d, indexTotal = %d",
                    selectedIndex, indexTotal);
            return;
        }

        // Children and pointViewList are cleared together so the list keeps matching the rebuilt
        // dots.
        if (indexTotal != pointViewCount) {
            removeAllViews();
            pointViewList.clear();
            buildViews(indexTotal);
            pointViewCount = indexTotal;
        }

        // Every dot is reset on each call, so a previously selected dot goes back to the normal
        // image.
        for (int i = 0; i < pointViewList.size(); i++) {
            if (i == selectedIndex) {
                pointViewList.get(i).setImageResource(R.mipmap.poster_swipe_curve);
            } else {
                pointViewList.get(i).setImageResource(R.mipmap.poster_swipe_point);
            }
        }
    }
}
