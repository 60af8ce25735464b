/*
 * Keeps one audio player wrapper per identifier and drives Android MediaPlayer playback for each.
 * Callers register options with setAudio or just call play, and the manager forwards play, pause,
 * stop, volume and release to the matching AudioPlugin. Each AudioPlugin builds its MediaPlayer
 * lazily on play. It loads from the file path the game processor resolves or, when no such file
 * exists, from an app asset with that path. On completion a plugin replays until its repeat count
 * runs out, then stops and reports a playEnd event back to the game processor.
 */
package com.alipay.android.phone.render.plugin;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.utils.XLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class AudioPluginManager {
    public final String TAG = "AudioPluginManager";
    public GameProcessor mGameProcessor;
    /**
     * Keyed by identifier; entries survive stop and are dropped only by release() or replaced by
     * setAudio, so a plugin and its cached asset descriptor are reused across plays.
     */
    public HashMap<String, AudioPlugin> mPlugins;
    /**
     * Volume shared by all plugins, read whenever a plugin builds a new player.
     */
    public float mVolume;

    public AudioPluginManager(GameProcessor gameProcessor) {
        this.mPlugins = new HashMap<>();
        this.mVolume = -1.0f;
        this.mGameProcessor = gameProcessor;
    }

    public void pause(String identifier) {
        XLog.d("AudioPluginManager", " pause identifier = " + identifier);
        AudioPlugin plugin = this.mPlugins.get(identifier);
        if (plugin != null) {
            plugin.pause();
        }
    }

    public void play(String identifier) {
        XLog.d("AudioPluginManager", " play identifier = " + identifier);
        AudioPlugin plugin = this.mPlugins.get(identifier);
        if (plugin == null) {
            // A plugin created here has no options, so it plays once and reports no playEnd event.
            plugin = new AudioPlugin(identifier, null);
            this.mPlugins.put(identifier, plugin);
        }
        plugin.play();
    }

    public synchronized void release() {
        releaseAll();
        // releaseAll stops players and closes descriptors but keeps the entries; clearing
        // afterwards drops them so later calls start from fresh plugins.
        this.mPlugins.clear();
    }

    public synchronized void releaseAll() {
        XLog.d("AudioPluginManager", " releaseAll ");
        for (AudioPlugin plugin : this.mPlugins.values()) {
            plugin.release();
        }
    }

    /**
     * The plugin is replaced only when the options string differs. isEqual is false for null
     * options, so a call with null options always replaces the plugin. The previous plugin is
     * released only after the new one is in the map.
     */
    public synchronized void setAudio(String identifier, String options) {
        XLog.d("AudioPluginManager", " setAudio identifier = " + identifier + " options = " + options);
        AudioPlugin plugin = this.mPlugins.get(identifier);
        if (plugin == null || !plugin.isEqual(identifier, options)) {
            this.mPlugins.put(identifier, new AudioPlugin(identifier, options));
            if (plugin != null) {
                plugin.release();
            }
        }
    }

    public void stop(String identifier) {
        XLog.d("AudioPluginManager", " stop identifier = " + identifier);
        AudioPlugin plugin = this.mPlugins.get(identifier);
        if (plugin != null) {
            plugin.stop();
        }
    }

    public synchronized void stopAll() {
        XLog.d("AudioPluginManager", " stopAll ");
        for (AudioPlugin plugin : this.mPlugins.values()) {
            plugin.stop();
        }
    }

    public synchronized void setVolume(float volume) {
        // Stored before the loop so players built later by play() pick it up, since
        // AudioPlugin.setVolume only reaches players that are playing right now.
        this.mVolume = volume;
        for (AudioPlugin plugin : this.mPlugins.values()) {
            plugin.setVolume(volume);
        }
    }

    public void autoPauseAll() {
        if (this.mPlugins == null) {
            return;
        }
        for (AudioPlugin plugin : this.mPlugins.values()) {
            // Only plugins playing at this moment get marked, so anything paused or stopped by
            // hand is left alone by autoResumeAll.
            if (plugin.mIsPlaying) {
                plugin.autoPause();
            }
        }
    }

    public void autoResumeAll() {
        if (this.mPlugins == null) {
            return;
        }
        for (AudioPlugin plugin : this.mPlugins.values()) {
            // autoResume clears the mark only when play() succeeds, so a failed resume is tried
            // again by the next autoResumeAll.
            if (plugin.mAutoPaused) {
                plugin.autoResume();
            }
        }
    }

    /**
     * Wraps one MediaPlayer for one identifier; mIsPlaying is true between a start by this wrapper
     * and the next pause, stop or completion.
     */
    public class AudioPlugin implements MediaPlayer.OnCompletionListener {
        public static final String PLAY_END = "playEnd";
        public static final String REPEAT_COUNT = "repeatCount";
        public AssetFileDescriptor mFD;
        public String mIdentifier;
        public boolean mIsPlaying = false;
        public boolean mAutoPaused = false;
        /**
         * Plays left; onCompletion decrements it and replays while it stays above zero, so the
         * default of 1 plays once.
         */
        public int mPlayTimes = 1;
        public String mPlayEnd = "";
        public String mOptions = null;
        public MediaPlayer mMediaPlayer = null;

        public AudioPlugin(String identifier, String options) {
            this.mIdentifier = identifier;
            this.mOptions = options;
            if (!TextUtils.isEmpty(this.mOptions)) {
                try {
                    JSONObject jSONObject = new JSONObject(this.mOptions);
                    if (jSONObject.has("repeatCount")) {
                        // If repeatCount is present but not an int, getInt throws, leaving
                        // mPlayTimes at 1 and playEnd unread; if only playEnd fails, the parsed
                        // repeat count is kept.
                        this.mPlayTimes = jSONObject.getInt("repeatCount");
                    }
                    if (jSONObject.has(PLAY_END)) {
                        this.mPlayEnd = jSONObject.getString(PLAY_END);
                    }
                } catch (Exception e) {
                    XLog.e("AudioPluginManager", "AudioPlugin json exception:" + e);
                }
            }
        }

        public void autoPause() {
            if (pause()) {
                this.mAutoPaused = true;
            }
        }

        public void autoResume() {
            if (play()) {
                this.mAutoPaused = false;
            }
        }

        public boolean isEqual(String identifier, String options) {
            // Both arguments must be non-null and equal to the stored ones, so null options never
            // match, even against a plugin built with null options.
            return identifier != null && identifier.equals(this.mIdentifier) && options != null && options.equals(this.mOptions);
        }

        @Override // android.media.MediaPlayer.OnCompletionListener
        public void onCompletion(MediaPlayer mp) {
            this.mIsPlaying = false;
            // Example with repeatCount 3: completions leave 2 and then 1, each restarting the same
            // player through play()'s start branch; the third leaves 0 and falls through to
            // stop().
            this.mPlayTimes--;
            if (this.mPlayTimes > 0) {
                XLog.d("AudioPluginManager", "onCompletion playTimes = " + this.mPlayTimes);
                play();
                return;
            }
            // mPlayTimes now stays at 0 or below, so any later play of this plugin runs once and
            // ends again here.
            stop();
            if (TextUtils.isEmpty(this.mPlayEnd)) {
                XLog.d("AudioPluginManager", "onCompletion playend empty");
            } else {
                // The event carries the playEnd string from the options as its payload.
                AudioPluginManager.this.mGameProcessor.aliceOnJsEvent(PLAY_END, this.mPlayEnd);
            }
        }

        public void release() {
            // Stopping first releases the player before the asset descriptor it may read from is
            // closed.
            stop();
            if (this.mFD != null) {
                try {
                    this.mFD.close();
                    // Cleared only after a successful close; on IOException the field keeps the
                    // descriptor.
                    this.mFD = null;
                } catch (IOException e) {
                    XLog.e("AudioPluginManager", "release error", e);
                }
            }
        }

        public void setMediaVolume(MediaPlayer mp, float volume) {
            // Accepts only 0 to 1 inclusive, the same value for both channels; anything else,
            // including the manager's initial -1, leaves the player's volume as it was.
            if (volume < 0.0f || volume > 1.0f) {
                return;
            }
            float realVolume = volume;
            mp.setVolume(realVolume, realVolume);
            XLog.d("AudioPluginManager", "setMediaVolume volume = " + realVolume);
        }

        public void setVolume(float volume) {
            try {
                // A paused or completed player is skipped, so it keeps its previous volume until a
                // new player is built.
                if (this.mIsPlaying && this.mMediaPlayer != null && this.mMediaPlayer.isPlaying()) {
                    setMediaVolume(this.mMediaPlayer, volume);
                }
            } catch (Exception e) {
                XLog.e("AudioPluginManager", "setVolume error", e);
            }
        }

        public boolean pause() {
            try {
                if (this.mMediaPlayer != null) {
                    // Returns true whenever a player exists, even if it was not playing;
                    // exceptions from pause are caught and reported as false.
                    this.mMediaPlayer.pause();
                    this.mIsPlaying = false;
                    XLog.d("AudioPluginManager", " pause impl identifier = " + this.mIdentifier);
                    return true;
                }
            } catch (Exception e) {
                XLog.e("AudioPluginManager", " pause error", e);
            }
            return false;
        }

        public boolean play() {
            // Three cases: an already started player returns true untouched; an existing paused or
            // completed player is restarted with start(); with no player, a new one is created,
            // loaded and prepared.
            if (this.mIsPlaying && this.mMediaPlayer != null) {
                XLog.e("AudioPluginManager", " now is playing");
                return true;
            } else if (!this.mIsPlaying && this.mMediaPlayer != null) {
                this.mMediaPlayer.start();
                XLog.d("AudioPluginManager", " play impl1 identifier = " + this.mIdentifier);
                this.mIsPlaying = true;
                return true;
            } else {
                try {
                    if (this.mMediaPlayer == null) {
                        this.mMediaPlayer = new MediaPlayer();
                    }
                    String path = AudioPluginManager.this.mGameProcessor.getAliceFullPath(this.mIdentifier);
                    if (new File(path).exists()) {
                        this.mMediaPlayer.setDataSource(path);
                        XLog.d("AudioPluginManager", " play impl1 path = " + path);
                    } else {
                        // not on disk: fall back to the app's assets
                        if (this.mFD == null) {
                            // Opened once and cached, then reused when play() rebuilds the player
                            // after stop(); only release() closes it.
                            this.mFD = AudioPluginManager.this.mGameProcessor.getContext().getAssets().openFd(path);
                        }
                        this.mMediaPlayer.setDataSource(this.mFD);
                        XLog.d("AudioPluginManager", " play impl1 path = " + path + " fd = " + this.mFD);
                    }
                    // This listener is what drives repeat counting and the playEnd event.
                    this.mMediaPlayer.setOnCompletionListener(this);
                    // 3 = AudioManager.STREAM_MUSIC
                    this.mMediaPlayer.setAudioStreamType(3);
                    setMediaVolume(this.mMediaPlayer, AudioPluginManager.this.mVolume);
                    // prepare() loads synchronously, so play() blocks on the calling thread until
                    // the source is ready.
                    this.mMediaPlayer.prepare();
                    this.mMediaPlayer.start();
                    this.mIsPlaying = true;
                    XLog.d("AudioPluginManager", " play impl2 identifier = " + this.mIdentifier);
                    return true;
                } catch (Exception e) {
                    XLog.e("AudioPluginManager", " play error", e);
                    // Dropping the half-built player sends the next play() back through this
                    // branch to start over.
                    if (this.mMediaPlayer != null) {
                        this.mMediaPlayer.release();
                        this.mMediaPlayer = null;
                    }
                    return false;
                }
            }
        }

        public void stop() {
            try {
                if (this.mMediaPlayer != null) {
                    // The player is released, not just stopped, so mMediaPlayer goes back to null
                    // and the next play() builds a new one.
                    this.mMediaPlayer.stop();
                    this.mMediaPlayer.release();
                    this.mMediaPlayer = null;
                    this.mIsPlaying = false;
                }
            } catch (Exception e) {
                XLog.e("AudioPluginManager", "stop error", e);
            }
        }
    }
}
