/*
 * Empty adapter for the six MediaPlayer callback interfaces, so a caller can subclass it and
 * override only what it needs. onInfo and onError return false, meaning the event is unhandled;
 * for errors, this makes MediaPlayer go on to call its completion listener.
 */
package com.alipay.android.phone.tex2d.views;

import android.media.MediaPlayer;

public class MediaPlayerListener implements MediaPlayer.OnCompletionListener,MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener
        ,MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

}
