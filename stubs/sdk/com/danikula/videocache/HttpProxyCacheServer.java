// Stand-in for the videocache proxy: a cached copy of a video is served from the app's cache folder; an uncached one plays from its URL while a copy is fetched.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the library, which runs a local HTTP proxy and gives the player a localhost URL that
 * caches while it streams, this stub returns the original URL for an uncached video and downloads
 * the whole file separately in the background, with no limit on the cache size.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final Set<String> downloading = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    /** The local file's URI once cached, else the original URL (and the copy is started). */
    public String getProxyUrl(String url) {
        File file = new File(cacheDir, name(url));
        if (file.isFile() && file.length() > 0) {
            return Uri.fromFile(file).toString();
        }
        if (url.startsWith("http") && downloading.add(url)) {
            executor.execute(() -> {
                try {
                    download(url, file);
                } finally {
                    downloading.remove(url);
                }
            });
        }
        return url;
    }

    private static void download(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(file)) {
                part.delete();
            }
        } catch (Exception e) {
            part.delete();
        }
    }

    private static String name(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            return dot >= 0 ? sb + path.substring(dot) : sb.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
