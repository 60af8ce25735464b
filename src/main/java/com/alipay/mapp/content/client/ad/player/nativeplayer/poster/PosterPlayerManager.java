/*
 * Factory that always returns a new MixedMediaViewBasedPosterPlayer attached to the given parent.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.poster;

import android.view.ViewGroup;

public class PosterPlayerManager {
  public static PosterPlayer create(ViewGroup parent) {
    return new MixedMediaViewBasedPosterPlayer(parent);
  }
}
