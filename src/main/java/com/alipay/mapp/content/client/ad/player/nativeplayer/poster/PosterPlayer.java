package com.alipay.mapp.content.client.ad.player.nativeplayer.poster;

import android.view.View;

import com.alipay.mapp.content.client.ad.NativeADContext;

/**
 * Contract for a poster player. open, pause and resume take the ad context; close and destroy take
 * none.
 */
public interface PosterPlayer {

  /**
   * NativeView open function.
   *
   * @param data ad context to open
   */
  void open(NativeADContext data);

  /**
   * Pause function.
   */
  void pause(NativeADContext data);

  /**
   * Resume function.
   */
  void resume(NativeADContext data);

  /**
   * Mute the poster player.
   */
  void setMuted(boolean mute);

  /**
   * Close function.
   */
  void close();

  /**
   * release resource
   */
  void destroy();


  /**
   * get ShowPageView
   * @return View which show page
   */
  View getShowPageView();
}
