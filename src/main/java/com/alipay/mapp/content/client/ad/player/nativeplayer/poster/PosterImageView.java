/*
 * An ImageView that decodes a poster image from a file path at screen size and shows it on the UI
 * thread. load picks the decode path from the config. With caching on, it uses the shared
 * BitmapCache keyed by path. With caching off, it hands the currently shown bitmap to the decoder
 * for reuse. The result is stored in showingBitmap, then setImageBitmap and the optional callback
 * are posted to the view's queue. load is synchronized, so concurrent calls cannot interleave
 * decoding and the field update.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.mapp.content.client.core.BitmapCache;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.UIUtils;

public class PosterImageView extends ImageView {
  public static final String LOG_TAG = "PosterImageView";
  public Bitmap showingBitmap = null;

  public PosterImageView(Context context) {
    super(context);
  }

  public PosterImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PosterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private Bitmap getBitmapByPath(String imgResourcePath) {
    if (ConfigManager.INS.getConfig().whetherEnableImageCache()) {
      ContentClientLogger.d(LOG_TAG, "getBitmapInCache %s", imgResourcePath);
      return getBitmapInCache(imgResourcePath);
    }
    ContentClientLogger.d(LOG_TAG, "getReuseBitmap %s", imgResourcePath);
    return getReuseBitmap(imgResourcePath);
  }

  private Bitmap getBitmapInCache(String imgResourcePath) {
    // check if can find it from cache
    Bitmap bitmap = BitmapCache.INS.get(imgResourcePath);

    // On a miss the bitmap is decoded at screen width and height; only non-null results are
    // cached, so a failed decode is tried again on the next load of that path.
    if (bitmap == null) {
      // not in cache, then decode it, and put it into cache
      bitmap = UIUtils.decodeBitmap(imgResourcePath, UIUtils.getScreenWidth(getContext()), UIUtils.getScreenHeight(getContext()));

      if (bitmap != null) {
        BitmapCache.INS.add(imgResourcePath, bitmap);
      }
    } else {
      ContentClientLogger.d(LOG_TAG, "get cache of %s", imgResourcePath);
    }

    return bitmap;
  }

  private Bitmap getReuseBitmap(String imgResourcePath) {
    // by default reuse showingBitmap
    int width = UIUtils.getScreenWidth(getContext());
    int height = UIUtils.getScreenHeight(getContext());
    // No cache is consulted on this path, so each load decodes the file again.
    return UIUtils.decodeBitmap(imgResourcePath, showingBitmap, width, height);
  }

  private void updateBitmap(final Bitmap bitmap, final Runnable onFinish) {
    post(new Runnable() {
      @Override
      public void run() {
        // A null result leaves the previous image on screen, but onFinish still runs so callers
        // are not left waiting.
        if (null != bitmap) {
          setImageBitmap(bitmap);
        }

        if (null != onFinish) {
          onFinish.run();
        }
      }
    });
  }

  /**
   * setImageBitmap is posted rather than called directly, so load may be called from a worker
   * thread; the decode itself runs on the calling thread.
   */
  public synchronized void load(final String imgResourcePath, final Runnable onFinish) {
    // Assigned even when decoding fails, so getShowingBitmap can return null after a failed load.
    showingBitmap = getBitmapByPath(imgResourcePath);
    updateBitmap(showingBitmap, onFinish);
  }

  public Bitmap getShowingBitmap() {
    return showingBitmap;
  }
}
