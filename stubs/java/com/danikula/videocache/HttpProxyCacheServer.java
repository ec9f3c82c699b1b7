// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache): a caching proxy on
// 127.0.0.1. A proxied url is fetched once with OkHttp into <cacheDir>/video-cache/<md5(url)>.<ext>, then
// served from that file (with byte ranges); cached urls are handed out as file:// URIs. Listeners get
// onCacheAvailable(file, url, 100) on the main thread when a file is complete; the oldest files beyond
// maxCacheFilesCount are deleted.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.BufferedSink;
import okio.Okio;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");
    private final File mCacheRoot;
    private final int mMaxFiles;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Set<CacheListener>> mListeners = new ConcurrentHashMap<>();
    private final ServerSocket mServerSocket;

    private HttpProxyCacheServer(File cacheRoot, int maxFiles) {
        mCacheRoot = cacheRoot;
        mMaxFiles = maxFiles;
        try {
            mServerSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread t = new Thread(() -> {
            while (!mServerSocket.isClosed()) {
                try {
                    Socket socket = mServerSocket.accept();
                    Thread worker = new Thread(() -> serve(socket));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    Log.w(TAG, "accept failed", e);
                }
            }
        }, "video-cache-proxy");
        t.setDaemon(true);
        t.start();
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        // The library returns the original url when its self-ping finds the proxy down, but this
        // always hands back a proxy url for an uncached url.
        try {
            return "http://127.0.0.1:" + mServerSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        Set<CacheListener> set = mListeners.get(url);
        if (set == null) mListeners.put(url, set = new CopyOnWriteArraySet<>());
        set.add(cacheListener);
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        for (Set<CacheListener> set : mListeners.values()) set.remove(cacheListener);
    }

    private File cacheFile(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return new File(mCacheRoot, ext == null || ext.isEmpty() ? name.toString() : name + "." + ext);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String requestLine = in.readLine();
            long offset = 0;
            for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                Matcher m = RANGE.matcher(h);
                if (m.find()) offset = Long.parseLong(m.group(1));
            }
            if (requestLine == null) return;
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            OutputStream out = socket.getOutputStream();
            File file;
            try {
                file = fetch(url);
            } catch (IOException e) {
                Log.w(TAG, "fetch failed: " + url, e);
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
                return;
            }
            long length = file.length();
            offset = Math.min(offset, length);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            String head = (offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\nContent-Range: bytes " + offset + "-"
                    + (length - 1) + "/" + length + "\r\n" : "HTTP/1.1 200 OK\r\n")
                    + "Accept-Ranges: bytes\r\nContent-Length: " + (length - offset) + "\r\n"
                    + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n";
            out.write(head.getBytes("UTF-8"));
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(offset);
                byte[] buf = new byte[8192];
                for (int n; (n = raf.read(buf)) != -1; ) out.write(buf, 0, n);
            }
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "proxy request failed", e);
        }
    }

    /**
     * The whole file is downloaded before serve writes any byte. Because fetch locks the server,
     * every other request waits for a running download. The library instead streams bytes to the
     * player while caching and reports partial percentages to listeners.
     */
    private synchronized File fetch(String url) throws IOException {
        File file = cacheFile(url);
        if (file.exists()) return file;
        mCacheRoot.mkdirs();
        File tmp = new File(file.getPath() + ".download");
        try (okhttp3.Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
                sink.writeAll(response.body().source());
            }
        }
        if (!tmp.renameTo(file)) throw new IOException("Error renaming " + tmp);
        trim();
        Set<CacheListener> set = mListeners.get(url);
        if (set != null) {
            for (CacheListener l : set) mMainHandler.post(() -> l.onCacheAvailable(file, url, 100));
        }
        return file;
    }

    private void trim() {
        File[] files = mCacheRoot.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null || files.length <= mMaxFiles) return;
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File f : list.subList(mMaxFiles, list.size())) f.delete();
    }

    public static final class Builder {
        private final File mCacheRoot;
        /**
         * Without maxCacheFilesCount the cache is unbounded here, whereas the library's builder
         * caps total cache size at 512 MB by default.
         */
        private int mMaxFiles = Integer.MAX_VALUE;

        public Builder(Context context) {
            mCacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheFilesCount(int count) {
            mMaxFiles = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(mCacheRoot, mMaxFiles);
        }
    }
}
