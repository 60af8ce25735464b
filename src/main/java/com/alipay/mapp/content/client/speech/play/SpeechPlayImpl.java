/*
 * Plays speech audio named by a speech id. Each request is copied into an internal session and
 * checked against a disk cache keyed by the MD5 of the id. On a miss the file is downloaded into
 * the play folder, and it is then queued on a media play queue. Session registration, client
 * callbacks and cache trimming run on one single-thread executor, while download and player
 * results arrive through callbacks from the file service and the queue. A per-session timer drops
 * sessions still downloading, and the stopped and timeouted flags make late download results
 * return early. The static init must run before the play folder is used, so the constructor calls
 * it first.
 */
package com.alipay.mapp.content.client.speech.play;

import static com.alipay.mapp.content.client.log.ContentClientLogger.d;
import static com.alipay.mapp.content.client.log.ContentClientLogger.e;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mapp.content.client.api.speech.SpeechPlayError;
import com.alipay.mapp.content.client.api.speech.SpeechPlaySession;
import com.alipay.mapp.content.client.speech.SpeechConfigManager;
import com.alipay.mapp.content.client.util.CommonUtil;
import com.alipay.mapp.content.client.util.FileHelper;
import com.alipay.mapp.content.client.util.TimerBasedHandler;
import com.alipay.multimedia.diskcache.DiskCache;
import com.alipay.multimedia.diskcache.DiskCacheService;
import com.alipay.multimedia.diskcache.model.FileCacheModel;
import com.alipay.multimedia.filelib.FileService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 语音播报功能实现类
 */
public class SpeechPlayImpl {

    public static final String LOG_TAG = "SpeechPlayImpl";

    /**
     * Single worker thread that serializes fetch setup, client callbacks and cache trimming; it is
     * also handed to MediaPlayQueue.
     */
    public ExecutorService playSchedulerExecutor;

    public static final String PLAY_FOLDER_NAME = "play";

    public DiskCache diskCache;
    public FileService fileService;

    /**
     * Entries are added when a fetch starts and removed on stop, timeout, download failure, play
     * failure or play end; startPlay only queues audio for sessions still present here.
     */
    public Map<Long, InternalSpeechPlaySession> sessionMap; // key: 各语音请求sessionId，value:各下载任务内部实现任务
    
    /**
     * Static and set once by init, so every instance shares the same folder.
     */
    public static String sPlayFileFolder; // 下载缓存文件目录绝对路径

    public MediaPlayQueue mediaPlayQueue; // 播放待播队列

    /**
     * Any Throwable is only logged, so fields assigned after the failing step stay null.
     */
    public SpeechPlayImpl(Context context) {
        try {
            init(context);
            // Created before MediaPlayQueue and trimPlayCache, because both use this executor.
            playSchedulerExecutor = Executors.newSingleThreadExecutor();
            diskCache = DiskCacheService.INS.getDiskCache();
            fileService = FileService.INS;
            sessionMap = Collections.synchronizedMap(new HashMap<Long, InternalSpeechPlaySession>());
            mediaPlayQueue = new MediaPlayQueue(context, playSchedulerExecutor);
            trimPlayCache();
        } catch (Throwable e) {
            e(LOG_TAG, e.toString());
        }
    }

    /**
     * Posted to the executor so client callbacks keep their order relative to other session work;
     * a null session or callback is skipped.
     */
    private void callbackPlayEnd(final InternalSpeechPlaySession session) {
        playSchedulerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (session != null && session.callback != null) {
                    session.callback.onPlayEnd(session.getSessionId());
                }
            }
        });
    }

    /**
     * error is ERROR_OK when playback began, otherwise the reason the session ended before
     * playing.
     */
    private void callbackPlayStart(final InternalSpeechPlaySession session, final SpeechPlayError error) {
        playSchedulerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (session != null && session.callback != null) {
                    session.callback.onPlayStart(session.getSessionId(), error);
                }
            }
        });
    }

    private void removeSession(long sessionId) {
        d(LOG_TAG, "remove session %d", sessionId);
        sessionMap.remove(sessionId);
    }

    /**
     * Runs on the executor, so the session is registered only when this task runs, not when
     * startSpeechPlaySession returns.
     */
    private void startFetch(final InternalSpeechPlaySession session) {
        playSchedulerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                session.status = InternalSpeechPlaySession.STATUS.DOWNLOADING;
                final long sessionId = session.getSessionId();
                sessionMap.put(sessionId, session);
                d(LOG_TAG, "session %d start to fetch", sessionId);

                boolean cacheResult = false;
                // The MD5 of the speech id is both the cache key and the file name under the play
                // folder.
                final String spm = CommonUtil.getMD5(session.speechId);
                
                session.analysis.tsCacheStart = System.currentTimeMillis();
                FileCacheModel fileCacheModel = diskCache.get(spm);
                // A cache entry whose file no longer exists is removed, so this request and later
                // ones download again.
                if (fileCacheModel != null && !TextUtils.isEmpty(fileCacheModel.path)) {
                    File file = new File(fileCacheModel.path);
                    if (file.exists()) {
                        d(LOG_TAG, "session %d get cache", sessionId);
                        cacheResult = true;
                    } else {
                        diskCache.remove(spm);
                    }
                }
                session.analysis.tsCacheEnd = System.currentTimeMillis();
                session.analysis.cacheResult = cacheResult;

                if (cacheResult) {
                    startPlay(session, fileCacheModel.path);
                } else {
                    d(LOG_TAG, "session %d no cache", sessionId);
                    session.analysis.tsDownloadStart = System.currentTimeMillis();
                    
                    APFileReq req = new APFileReq();
                    req.setCloudId(session.speechId);
                    req.setBizType(DL_BIZ_TYPE);

                    // Download target is playFolder/md5, the same path later saved into the disk
                    // cache under that key.
                    final String taskPath = sPlayFileFolder + "/" + spm;
                    req.setSavePath(taskPath); // 先下载到缓存目录

                    FileService.INS.downLoad(req, new APFileDownCallback() {
                        @Override
                        public void onDownloadStart(APMultimediaTaskModel task) {
                        }

                        @Override
                        public void onDownloadProgress(APMultimediaTaskModel task, int total, long current,
                            long progress) {
                        }

                        @Override
                        public void onDownloadBatchProgress(APMultimediaTaskModel task, int batchIndex,
                            int maxBatchCount, long batchCurrent, long batchProcess) {
                        }

                        @Override
                        public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp result) {
                            d(LOG_TAG, "session %d download success", sessionId);
                            session.analysis.tsDownloadEnd = System.currentTimeMillis();
                            session.analysis.downloadResult = result.getRetCode();
                            
                            // Stop and timeout are checked before saving to cache or playing, so
                            // an abandoned session neither plays nor registers its file in the
                            // cache.
                            if (session.stopped) {// 如果下载完成，已经stop,则不需回调
                                d(LOG_TAG, "session %d stopped after download", sessionId);
                                session.analysis.reportWhenStopped();
                                return;
                            }

                            if (session.timeouted) {// 如果下载完成，已经timeout,则不需回调
                                d(LOG_TAG, "session %d timeouted after download", sessionId);
                                session.analysis.reportWhenTimeout();
                                return;
                            }
                            
                            // Only reached when neither flag is set, so the cache records files
                            // for sessions that go on to play.
                            diskCache.save(spm, taskPath, 4, 2048, null, DL_BUZ_ID, 2147483647L);
                            
                            startPlay(session, taskPath); // 下载完成播放
                        }

                        @Override
                        public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp result) {
                            d(LOG_TAG, "session %d download fail", sessionId);
                            session.analysis.tsDownloadEnd = System.currentTimeMillis();
                            session.analysis.downloadResult = result.getRetCode();
                            
                            // A stopped session already sent its report from
                            // stopSpeechPlaySession, so nothing is reported or called back here.
                            if (session.stopped) {
                                d(LOG_TAG, "session %d stopped before download fail", sessionId);
                                return;
                            }
                            
                            // The failure callback is queued first, then the session is dropped
                            // from the map and the result reported.
                            callbackPlayStart(session, SpeechPlayError.ERROR_DOWNLOAD_FAIL);
                            removeSession(sessionId);// 下载失败，需remove任务
                            session.analysis.reportWhenDownloadFail();
                        }
                    }, DL_BUZ_ID);
                }
            }
        });
    }

    /**
     * Called on the executor for a cache hit or from the download callback after a download.
     * Status becomes PLAYING before the map check, which from then on makes the timer ignore this
     * session.
     */
    private void startPlay(final InternalSpeechPlaySession session, final String taskPath) {
        session.status = InternalSpeechPlaySession.STATUS.PLAYING;
        session.analysis.fileSize = FileHelper.getFileSize(taskPath);
        
        final long sessionId = session.getSessionId();
        d(LOG_TAG, "session %d start to play", sessionId);
        // A session removed by stop or timeout is not queued, so its file is left unplayed.
        if (sessionMap.get(sessionId) != null) { // 如果session存在，进行播放
            
            MediaPlayQueue.PlayTask task = new MediaPlayQueue.PlayTask();
            task.taskId = sessionId;
            task.taskPath = taskPath;
            task.callback = new MediaPlayQueue.IMediplayCallback() {
                
                @Override
                public void onPlayStart(int result, String resultInfo, int playVolume) {
                    d(LOG_TAG, "session %d play start (%d, %s)", sessionId, result, resultInfo);
                    
                    session.analysis.tsPlayStart = System.currentTimeMillis();
                    session.analysis.playResult = result;
                    session.analysis.playVolume = playVolume;
                    
                    // Any non-zero result counts as failure: the client gets ERROR_PLAY_FAIL and
                    // the session ends without an onPlayEnd callback.
                    if (result != 0) {
                        callbackPlayStart(session, SpeechPlayError.ERROR_PLAY_FAIL);
                        removeSession(sessionId);
                        session.analysis.reportWhenPlayFail();
                        return;
                    }
                    callbackPlayStart(session, SpeechPlayError.ERROR_OK);
                }
                
                @Override
                public void onPlayEnd() {
                    d(LOG_TAG, "session %d play end", sessionId);
                    
                    session.analysis.tsPlayEnd = System.currentTimeMillis();
                    // playResult is reset to 0 so the success report does not carry an earlier
                    // start code.
                    session.analysis.playResult = 0;
                    
                    callbackPlayEnd(session);
                    removeSession(sessionId);
                    session.analysis.reportWhenSuccess();
                }
            };
            mediaPlayQueue.addPlayTask(task);
        }
    }

    private void startTimer(final InternalSpeechPlaySession session) {
        // A timeout of zero or less means the session never times out.
        if (session == null || session.timeoutMillisecond <= 0) {
            return;
        }
        final long sessionId = session.getSessionId();
        d(LOG_TAG, "session %d start timer", sessionId);
        TimerBasedHandler.INS.registerTimer(session,
            new TimerBasedHandler.TimeoutListener<InternalSpeechPlaySession>() {
                @Override
                public void onTimeout(InternalSpeechPlaySession event) {
                    d(LOG_TAG, "session %d timeout", sessionId);
                    // Only a session still DOWNLOADING is dropped; a PLAYING one keeps playing and
                    // one not yet fetched is unaffected. The timeouted flag makes the later
                    // download result return early.
                    if (session.status == InternalSpeechPlaySession.STATUS.DOWNLOADING) { // 超时只需终止下载，待播列表暂不清理
                        session.timeouted = true;
                        removeSession(sessionId);
                    }
                }
        }, session.timeoutMillisecond);
    }

    /**
     * 清理播放缓存
     */
    private void trimPlayCache() {
        // Runs on the executor after construction. When the folder exceeds the configured maximum
        // size it deletes files from the front of the list returned by getFileSortByLastModified;
        // disk cache entries are not removed here, so startFetch drops stale ones when their file
        // is missing.
        playSchedulerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                System.currentTimeMillis();
                d(LOG_TAG, "try to trim play cache");
                long size = FileHelper.getDirSize(sPlayFileFolder);
                if (size > SpeechConfigManager.getsConfig().getSpeechPlayCacheMaxSize()) {
                    d(LOG_TAG, "do trim play cache with size %d", size);
                    List<File> files = FileHelper.getFileSortByLastModified(sPlayFileFolder);
                    if (files != null && files.size() > 0) {
                        // Integer division rounds down; 10 files give 10*3/4 = 7 deletions and 1
                        // file gives 0.
                        int deleteCount = files.size() * 3 / 4;
                        for (int i = 0; i < deleteCount; i++) {
                            File file = files.get(i);
                            file.delete();
                        }
                        files.clear();
                    }
                }
            }
        });
    }

    /**
     * API调用，启动语音播报，相关功能流程如下： 1. 查询cache，有则直接播报 2. 下载到缓存文件夹 3. 播报
     */
    public void startSpeechPlaySession(SpeechPlaySession session) {
        if (session == null) {
            return;
        }
        // 转换
        InternalSpeechPlaySession internalSession = InternalSpeechPlaySession.copyFrom(session);
        internalSession.status = InternalSpeechPlaySession.STATUS.START;
        long sessionId = internalSession.getSessionId();
        d(LOG_TAG, "start session %d, %s", sessionId, session.speechId);

        // An empty speech id is rejected with ERROR_INVALID_PARAM before any map entry or timer is
        // created.
        if (TextUtils.isEmpty(session.speechId)) {
            d(LOG_TAG, "invalid session %d", sessionId);
            callbackPlayStart(internalSession, SpeechPlayError.ERROR_INVALID_PARAM);
            return;
        }

        // 开始处理
        internalSession.analysis.tsStart = System.currentTimeMillis();
        internalSession.analysis.url = internalSession.speechId;
        // The fetch is only queued, while the timer starts at once, so the timeout also covers
        // time waiting on the executor.
        startFetch(internalSession);
        startTimer(internalSession);
    }

    /**
     * API调用，停止指定session的语音播报
     */
    public boolean stopSpeechPlaySession(long sessionId) {
        boolean ret = false;
        InternalSpeechPlaySession recordSession = sessionMap.get(sessionId);
        if (recordSession != null) {
            // The flag lets a download still in flight return early instead of caching or playing
            // the file.
            recordSession.stopped = true; // stop 标记
            // Only a PLAYING session needs the queue to remove its task, and the result is
            // whatever the queue reports; any other status counts as stopped.
            if (recordSession.status == InternalSpeechPlaySession.STATUS.PLAYING) { // 如果正在播放，stop当前播放任务
                ret = mediaPlayQueue.removePlayTask(sessionId); // 通过队列方式停止当前播放任务
            } else {
                ret = true; // 不在播放中，停止操作相当于成功
            }
            removeSession(sessionId);
            recordSession.analysis.reportWhenStopped();
        }
        d(LOG_TAG, "stop session %d with result %s", sessionId, String.valueOf(ret));
        return ret;
    }

    /**
     * Guards init so the services and folder are set up once per process.
     */
    public static boolean sInited = false;
    public static final String DL_BIZ_TYPE = "mm-file-dl"; // 文件下载，业务类型
    public static final String DL_BUZ_ID = "mm-file"; // 文件下载，业务ID

    /**
     * 语音播报模块初始化
     */
    public static void init(Context context) {
        if (!sInited) {
            d(LOG_TAG, "start to init");
            DiskCacheService.INS.init(context);
            FileService.INS.init(context);
            // The folder path comes from the speech config and is created if absent.
            sPlayFileFolder = SpeechConfigManager.getsConfig().getSpeechPlayCachePath();
            FileHelper.tryMakeFolder(sPlayFileFolder);
            sInited = true;
        }
    }

    /**
     * API调用，停止当前所有语音播报
     */
    public void stopAllSpeechPlaySession() {
        // sessionMap is null when the constructor failed before assigning it.
        if (sessionMap == null) {
            return;
        }
        // Keys are copied first because stopSpeechPlaySession removes entries from sessionMap
        // while this loop runs.
        Collection<Long> sessions = new ArrayList<Long>();
        sessions.addAll(sessionMap.keySet());
        if (sessions.size() > 0) {
            for (Long sessionId : sessions) {
                stopSpeechPlaySession(sessionId);
            }
        }
    }

}
