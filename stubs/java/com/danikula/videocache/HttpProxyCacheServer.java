// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served by Maven
// Central). No local proxy: getProxyUrl hands back the cached file once a background download of the url
// has finished (the url itself until then); the cache keeps at most maxCacheSize bytes and
// maxCacheFilesCount files, the least recently used going first.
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> pending = new HashSet<>();

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheSize = builder.maxCacheSize;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        cacheRoot.mkdirs();
    }

    /**
     * No local proxy runs here: the original url comes back until the whole file has downloaded,
     * then a file uri; the library instead returns a localhost proxy url that streams and caches
     * at the same time.
     */
    public String getProxyUrl(String url) {
        File file = new File(cacheRoot, name(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        synchronized (pending) {
            if (pending.add(url)) executor.execute(() -> download(url, file));
        }
        return url;
    }

    private void download(String url, File file) {
        File temp = new File(file.getPath() + ".download");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            if (temp.renameTo(file)) trim();
        } catch (Exception e) {
            temp.delete();
        } finally {
            synchronized (pending) {
                pending.remove(url);
            }
        }
    }

    private void trim() {
        File[] files = cacheRoot.listFiles(f -> !f.getName().endsWith(".download"));
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            size += files[i].length();
            // Both limits apply together in this stub; in the library, whichever of maxCacheSize
            // or maxCacheFilesCount was set last on the builder is the only limit used.
            if (i >= maxCacheFilesCount || size > maxCacheSize) files[i].delete();
        }
    }

    private static String name(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
