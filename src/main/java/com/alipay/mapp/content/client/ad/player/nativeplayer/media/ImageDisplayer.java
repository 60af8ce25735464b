/*
 * Shows a single still image. load decodes the file into a bitmap bounded by the screen size and
 * reports its pixel size at origin 0,0. start needs both getDisplayView and a successful load; it
 * puts the bitmap into the ImageView center-cropped and signals onInflateFinish. Pause, resume,
 * face-state and audibility calls do nothing.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.util.UIUtils;

/**
 * 展示单帧的图片
 */
public class ImageDisplayer implements IMediaDisplayer {

    public ImageView imageView;
    public Bitmap bitmap;
    public IMediaLoadListener mediaLoadListener;
    @Override
    public void destroy() {

    }

    @Override
    public View getDisplayView(Context context) {
        if (imageView == null) {
            imageView = new ImageView(context);
        }
        return imageView;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void setNormalState() {

    }

    @Override
    public void setActiveState() {

    }

    @Override
    public void setAudiblity(boolean audible) {

    }

    @Override
    public void start() {
        if (imageView == null || bitmap == null) {
            return;
        }

        // CENTER_CROP fills the view and crops whatever overflows, keeping the aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        if (mediaLoadListener != null) {
            mediaLoadListener.onInflateFinish();
        }
    }

    @Override
    public void load(Context context, String filePath, IMediaLoadListener listener) {
        mediaLoadListener = listener;
        // A null bitmap is the only failure signal; it is reported with a fixed error message and
        // INVALID_SIZE dimensions.
        bitmap = UIUtils.decodeBitmap(filePath, UIUtils.getScreenWidth(context), UIUtils.getScreenHeight(context));

        if (listener != null) {
            if (bitmap != null){
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                listener.onLoadFinish(true, null, ContentInfo.Type.IMAGE, 0, 0, width, height);
            } else {
                listener.onLoadFinish(false, "decode bitmap error", ContentInfo.Type.IMAGE, 0, 0, IMediaLoadListener.INVALID_SIZE, IMediaLoadListener.INVALID_SIZE);
            }
        }
    }
}
