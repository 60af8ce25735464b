/*
 * Plays audio files one at a time from a queue of PlayTask entries, using one shared MediaPlayer.
 * addPlayTask appends a task and, if the queue was empty, calls tryPlay. tryPlay runs on the
 * injected scheduler executor, waits while other music is active, then hands the head task to
 * doPlay on a private single-thread play executor. Completion, an error, an IOException and a
 * permanent focus loss each give back audio focus, restore the stream volume and call
 * triggerNextPlay, which drops curTask and tries the new head.
 */
package com.alipay.mapp.content.client.speech.play;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.speech.SpeechConfigManager;
import com.alipay.mapp.content.client.util.TimerBasedHandler;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaPlayQueue {

    public static final String LOG_TAG             = MediaPlayQueue.class.getSimpleName();
    /**
     * Total ms a task may keep waiting for other music to stop, counted from its first busy check;
     * with the 100 ms interval that allows roughly 30 retries.
     */
    public static final int    CHECK_MUSIC_ACTIVE_TIMEOUT = 3000;
    public static final int    CHECK_MUSIC_ACTIVE_INTERVAL = 100;

    public AudioManager audioManager;
    /**
     * Task being waited on, prepared or played; it is never cleared after it ends, so callbacks
     * and removePlayTask can still read it.
     */
    public PlayTask curTask;
    /**
     * Pending tasks in arrival order, with index 0 the one in progress. Whether a task is still in
     * here is what tryPlay and its timeout use to decide it is still valid.
     */
    public Vector<PlayTask> taskVector;
    public ExecutorService playThread;
    public ExecutorService schedulerExecutor;
    public MediaPlayer mediaPlayer;
    public int playStreamOldVolume;

    /**
     * onPlayStart reports success (ERROR_CODE_OK with the volume) and every failure (the negative
     * codes here, or MediaPlayer's what code from onError) with volume 0. onPlayEnd follows only a
     * normal completion or a permanent focus loss.
     */
    public interface IMediplayCallback {
        int ERROR_CODE_OK               = 0;
        int ERROR_CODE_IOEXCEPTION      = -10000;
        int ERROR_CODE_TIMEOUT          = -10001;
        String ERROR_MSG_IOEXCEPTION    = "Play IOException";
        String ERROR_MSG_TIMEOUT        = "Play Timeout";

        void onPlayStart(int errorCode, String msg, int playVolume);
        void onPlayEnd();
    }

    /**
     * Handles changes to the focus that doPlay requests; other codes, such as ducking, match no
     * case and are ignored.
     */
    public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            ContentClientLogger.d(LOG_TAG, "focusChange " + focusChange);
            // Pause playback. 可能让位给其他播放器了，此处暂停
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    break;
                // A permanent loss ends the current task as if it had completed: focus and volume
                // are given back, onPlayEnd fires and the queue moves on.
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Stop playback
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        abandonAudioFocus();
                        restorePlayStreamVolume();
                        if (curTask != null) {
                            curTask.callback.onPlayEnd();
                        }
                        triggerNextPlay();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    break;
            }
        }
    };

    /**
     * taskId is what removePlayTask matches; stopped marks a task removed while it may still be
     * preparing; tsCheckActive stays 0 until tryPlay first finds music active.
     */
    public static class PlayTask {
        public long taskId;
        public String taskPath;
        public IMediplayCallback callback;
        public boolean stopped;
        public long tsCheckActive;
    }

    public MediaPlayQueue(Context context, ExecutorService scheduler) {
        schedulerExecutor = scheduler;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        taskVector = new Vector<PlayTask>();
        // One thread, so MediaPlayer work submitted here runs in submission order.
        playThread = Executors.newSingleThreadExecutor();
    }

    // will posted to scheduler thread
    final void triggerNextPlay() {
        schedulerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ContentClientLogger.d(LOG_TAG, "triggerNextPlay");
                taskVector.remove(curTask);
                if (taskVector.size() > 0) {
                    tryPlay(taskVector.get(0));
                }
            }
        });
    }

    // will posted to scheduler thread
    final void tryPlay(final PlayTask task) {
        schedulerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ContentClientLogger.d(LOG_TAG, "tryPlay task %d", task.taskId);
                if (!taskVector.contains(task)) {
                    ContentClientLogger.d(LOG_TAG, "task %d has been invalid", task.taskId);
                    if (taskVector.size() > 0) {
                        tryPlay(taskVector.get(0));
                    }
                    return;
                }
                curTask = task;

                // 检测当前否有其他播放直播，防止吧当前任务mediaPlayer抢占到
                if (audioManager.isMusicActive()) {
                    ContentClientLogger.d(LOG_TAG, "task %d wait to play", curTask.taskId);
                    // 尝试一段时间，超时即失败
                    if (task.tsCheckActive <= 0) {
                        task.tsCheckActive = System.currentTimeMillis();
                    }
                    TimerBasedHandler.INS.registerTimer(task, new TimerBasedHandler.TimeoutListener<PlayTask>() {
                        @Override
                        public void onTimeout(final PlayTask taskInTimeout) {
                            schedulerExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The task is read from the closure, and a task removed while
                                    // waiting is just dropped.
                                    if (taskVector.contains(task)) {
                                        long tsNow = System.currentTimeMillis();
                                        if (task.tsCheckActive + CHECK_MUSIC_ACTIVE_TIMEOUT <= tsNow) {
                                            ContentClientLogger.d(LOG_TAG, "task %d time out", task.taskId);
                                            task.callback.onPlayStart(IMediplayCallback.ERROR_CODE_TIMEOUT,
                                                    IMediplayCallback.ERROR_MSG_TIMEOUT, 0);
                                            triggerNextPlay();
                                        } else {
                                            tryPlay(task);
                                        }
                                    } else {
                                        ContentClientLogger.d(LOG_TAG, "task %d has been invalid", task.taskId);
                                    }
                                }
                            });
                        }
                    }, CHECK_MUSIC_ACTIVE_INTERVAL);
                } else {
                    doPlay();
                }
            }
        });
    }

    // will run on play thread
    final void doPlay() {
        playThread.execute(new Runnable() {
            @Override
            public void run() {
                // removePlayTask sets stopped before this may run, and then the player is left
                // untouched.
                if (curTask.stopped) {
                    ContentClientLogger.d(LOG_TAG, "task %d stopped when try to play", curTask.taskId);
                    return;
                }

                ContentClientLogger.d(LOG_TAG, "doPlay task %d", curTask.taskId);

                mediaPlayer.reset();

                requestAudioFocus();
                adjustPlayStreamVolumeByRefStream();

                mediaPlayer.setAudioStreamType(SpeechConfigManager.getsConfig().getPlayAudioType());
                try {
                    mediaPlayer.setDataSource(curTask.taskPath);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {
                            // Removed during preparation: the player is never started and no
                            // onPlayStart is sent.
                            if (curTask.stopped) {
                                // 此时还未开始播放，不再调用onStart回调，仅处理解除声音焦点等资源的动作
                                abandonAudioFocus();
                                restorePlayStreamVolume();

                                ContentClientLogger.d(LOG_TAG, "task %d stopped when prepared", curTask.taskId);
                            } else {
                                ContentClientLogger.d(LOG_TAG, "task %d prepared", curTask.taskId);
                                // start() queues behind MediaPlayer work already on the play
                                // thread, while onPlayStart is sent at once.
                                playThread.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        mediaPlayer.start();
                                    }
                                });

                                ContentClientLogger.d(LOG_TAG, "task %d started", curTask.taskId);
                                // Reads the reference stream, whose volume was just copied into
                                // the play stream.
                                curTask.callback.onPlayStart(IMediplayCallback.ERROR_CODE_OK, null, getPlayVolume());
                            }
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ContentClientLogger.d(LOG_TAG, "task %d complete", curTask.taskId);

                            abandonAudioFocus();
                            restorePlayStreamVolume();
                            curTask.callback.onPlayEnd();
                            triggerNextPlay();
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            abandonAudioFocus();
                            restorePlayStreamVolume();

                            if (curTask != null) {
                                ContentClientLogger.d(LOG_TAG, "task %d error (%d, %d)", curTask.taskId, what, extra);
                                curTask.callback.onPlayStart(what, null, 0);
                            }
                            triggerNextPlay();
                            // Returning true marks the error handled, so the completion listener
                            // is not also called and the queue advances once.
                            return true;
                        }
                    });
                    mediaPlayer.prepareAsync();
                    ContentClientLogger.d(LOG_TAG, "task %d start to prepare", curTask.taskId);
                } catch (IOException exp) {
                    ContentClientLogger.d(LOG_TAG, "task %d exception %s", curTask.taskId, exp.toString());
                    abandonAudioFocus();
                    restorePlayStreamVolume();
                    curTask.callback.onPlayStart(IMediplayCallback.ERROR_CODE_IOEXCEPTION,
                            IMediplayCallback.ERROR_MSG_IOEXCEPTION, 0);
                    triggerNextPlay();
                }
            }
        });
    }

    /**
     * Only an add to an empty queue starts playback; otherwise the task waits until
     * triggerNextPlay reaches it.
     */
    public void addPlayTask(PlayTask task){
        ContentClientLogger.d(LOG_TAG, "add task %d", task.taskId);
        if (taskVector.size() == 0) {
            taskVector.add(task);
            tryPlay(task);
        } else {
            taskVector.add(task);
        }
    }

    /**
     * Matching curTask stops the player, marks the task stopped and advances the queue only if it
     * was still queued; otherwise only the first queued task with this id is removed and playback
     * is untouched.
     */
    public boolean removePlayTask(long taskId){
        boolean res = false;
        ContentClientLogger.d(LOG_TAG, "remove task %d", taskId);
        if (curTask != null && curTask.taskId == taskId) {
            stopPlay();
            boolean wasQueued = taskVector.remove(curTask);
            curTask.stopped = true;
            res = true;
            if (wasQueued) {
                triggerNextPlay();
            }
        } else {
            Iterator<PlayTask> it = taskVector.iterator();
            while (it.hasNext()) {
                PlayTask task = it.next();
                if (task.taskId == taskId) {
                    it.remove();
                    res = true;
                    break;
                }
            }
        }

        ContentClientLogger.d(LOG_TAG, "remove task %d with result %s", taskId, String.valueOf(res));
        return res;
    }

    /**
     * Sends no callback; ordered with doPlay and start() on the play thread.
     */
    private void stopPlay() {
        playThread.execute(new Runnable() {
            @Override
            public void run() {
                abandonAudioFocus();
                restorePlayStreamVolume();
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        });
    }

    /**
     * With the play stream at 5 and the reference stream at 9, playback runs at 9 and 5 is kept
     * for restore; flag 0 means no UI.
     */
    private void adjustPlayStreamVolumeByRefStream() {
        int playStream = SpeechConfigManager.getsConfig().getPlayAudioType();
        playStreamOldVolume = audioManager.getStreamVolume(playStream);
        playStreamVolumeAdjusted = true;

        int refStream = SpeechConfigManager.getsConfig().getPlayVolumeRefAudioType();
        int refVolume = audioManager.getStreamVolume(refStream);
        audioManager.setStreamVolume(playStream, refVolume, 0);

        ContentClientLogger.d(LOG_TAG, "adjust volume of stream %d to %d ref to stream %d and store old volume %d",
                playStream, refVolume, refStream, playStreamOldVolume);
    }

    /**
     * Lets the several cleanup paths each call restore while the saved volume is written back only
     * once.
     */
    private volatile boolean playStreamVolumeAdjusted;

    private void restorePlayStreamVolume() {
        if (!playStreamVolumeAdjusted) {
            return;
        }
        playStreamVolumeAdjusted = false;
        int playStream = SpeechConfigManager.getsConfig().getPlayAudioType();
        audioManager.setStreamVolume(playStream, playStreamOldVolume, 0);
        ContentClientLogger.d(LOG_TAG, "store volume of stream %d to %d", playStream, playStreamOldVolume);
    }

    /**
     * Focus is always requested for STREAM_MUSIC; a refusal is only logged and playback goes
     * ahead.
     */
    private void requestAudioFocus() {
        int res = audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        ContentClientLogger.d(LOG_TAG, "request Focus success = " + (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED));
    }

    private void abandonAudioFocus() {
        audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        ContentClientLogger.d(LOG_TAG, "abandon audio focus");
    }

    private int getPlayVolume() {
        if(null != audioManager){
            return audioManager.getStreamVolume(SpeechConfigManager.getsConfig().getPlayVolumeRefAudioType());
        }
        return 0;
    }
}
