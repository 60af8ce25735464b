/*
 * A RelativeLayout holding two full-size children: an empty container for the poster content and,
 * added after it, an ImageView showing a default picture. Each size change records the new width
 * and height and reloads the default picture, choosing a portrait or landscape fallback by
 * comparing them. setDefaultPosterVisible shows the picture and reloads it, or hides it so the
 * poster container shows through.
 */
package com.alipay.mapp.content.bpaas.client.api.bpaas;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.BpaasRes;

public class ContentContainerView extends RelativeLayout {

    /**
     * Replaced in the constructor with the class name plus the hash code, so log lines from
     * different instances can be told apart.
     */
    public String LOG_TAG = ContentContainerView.class.getSimpleName();


    public RelativeLayout posterContainer;
    public ImageView imageContainer;

    /**
     * The first name is always tried first; the two others are fallbacks picked by orientation
     * when it does not resolve.
     */
    public static final String POSTER_DEFAULT_LAND = "poster_default_background";
    public static final String MAPP_POSTER_DEFAULT_PROT = "mapp_poster_default_port";
    public static final String MAPP_POSTER_DEFAULT_LAND = "mapp_poster_default_land";

    public Context mContext;

    public ContentContainerView(Context context) {
        super(context);
        LOG_TAG = ContentContainerView.class.getSimpleName() + "_" + ContentContainerView.this.hashCode();
        mContext = context;
        // The poster container is added before the image, so the image is the later child and is
        // drawn over it.
        init();
    }

    private void init() {
        initPosterContainer();
        initDefaultView();
    }

    private void initDefaultView() {
        imageContainer = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageContainer.setLayoutParams(layoutParams);
        imageContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageContainer);
    }

    private void initPosterContainer() {
        posterContainer = new RelativeLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(posterContainer, layoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Logs the previous size, since the fields are updated on the next lines.
        ContentClientLogger.d(LOG_TAG, "onSizeChanged adjustWidth: " + adjustWidth + " adjustHeight: " + adjustHeight);
        adjustWidth = w;
        adjustHeight = h;
        // Reloading on every size change lets the orientation fallback follow the new dimensions.
        adjust();
    }

    /**
     * Both stay 0 until the first onSizeChanged, so isScreenPortrait returns false (0 < 0) and any
     * earlier lookup takes the landscape fallback.
     */
    public int adjustWidth;
    public int adjustHeight;


    private void adjust() {

        if (posterContainer == null || imageContainer == null) {
            return;
        }
        try {
            // getDefaultIconId returns -1 when its lookup throws; any error from setting the
            // resource is only logged.
            imageContainer.setImageResource(getDefaultIconId());
        }catch (Exception e){
            ContentClientLogger.d(LOG_TAG,"adjust error");
        }
       
    }

    public void setDefaultPosterVisible(boolean visiable) {
        if (imageContainer != null) {
            if (visiable){
                imageContainer.setVisibility(VISIBLE);
                // The resource is reloaded each time the picture is shown, so it matches the
                // latest size.
                imageContainer.setImageResource(getDefaultIconId());
            }else{
                imageContainer.setVisibility(GONE);
            }
        }
    }

    private boolean isScreenPortrait() {
        // Equal width and height count as landscape; e.g. 1080x1920 is portrait and 1920x1080 is
        // not.
        return adjustWidth < adjustHeight;
    }

    public ImageView getDefaultView() {
        return imageContainer;
    }

    public ViewGroup getPosterContainer() {
        return posterContainer;
    }


    private int getDefaultIconId() {
        // Stays -1 if the first lookup throws.
        int iconId = -1;
        try {
            iconId = BpaasRes.getInstance(mContext).drawable(POSTER_DEFAULT_LAND);
            // A negative id from the first lookup triggers the fallback; e.g. with an 800x1280
            // view MAPP_POSTER_DEFAULT_PROT is used.
            if (iconId < 0) {
                if (isScreenPortrait()) {
                    iconId = BpaasRes.getInstance(mContext).drawable(MAPP_POSTER_DEFAULT_PROT);
                }else{
                    iconId = BpaasRes.getInstance(mContext).drawable(MAPP_POSTER_DEFAULT_LAND);
                }
            } 
        }catch (Exception e){
            e.printStackTrace();
        }
        return iconId;

    }

}
