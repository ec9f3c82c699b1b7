/*
 * Downloads a url on OkHttp's background threads, streams the body into a file under external
 * storage, and posts progress, success and failure back to the main looper. One shared instance
 * holds the client, the main-thread handler and the path of the last completed file.
 * getSaveFileName returns that path after onDownloadSuccess.
 */
package net.selnolin.mobile.lib_common.down;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（如更新 apk）：保存到外部存储的 saveDir 目录，文件名取自 url，回调在主线程。
 */
public class DownloadUtil {

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Every listener call is posted through this handler, so the callbacks run on the main thread
     * even though onFailure and onResponse run on OkHttp's threads.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 最近一次下载成功的文件绝对路径
     */
    private String mSaveFileName;

    /**
     * Holder class: INSTANCE is created the first time getInstance reads it, and class
     * initialization runs that creation once.
     */
    private static class Singleton {
        private static final DownloadUtil INSTANCE = new DownloadUtil();
    }

    private DownloadUtil() {
    }

    public static DownloadUtil getInstance() {
        return Singleton.INSTANCE;
    }

    public String getSaveFileName() {
        return mSaveFileName;
    }

    /**
     * @param url     下载地址
     * @param saveDir 外部存储下的相对目录，如 "App/Download"
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // enqueue returns at once, and the request runs asynchronously; only the listener reports
        // the outcome.
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as a failure. The response is closed
                // here because the try block that closes it below is never reached.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    mHandler.post(listener::onDownloadFailed);
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                dir.mkdirs();
                // The file name is the text after the last '/', so a url ending in
                // /app-release.apk is saved as app-release.apk, and an existing file with that
                // name is overwritten.
                File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[2048];
                    long sum = 0;
                    int len, last = -1;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the server does not send a length, so progress
                        // then stays 0. Example: total 10000 and sum 2048 give 20.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // A post is made only when the percentage changes, so a large file gives
                        // about one post per percent rather than one per 2048-byte chunk.
                        if (progress != last) {
                            last = progress;
                            mHandler.post(() -> listener.onDownloading(progress));
                        }
                    }
                    out.flush();
                    // Set only after the whole body is written and flushed, and before success is
                    // posted, so the listener reads the new path.
                    mSaveFileName = file.getAbsolutePath();
                    mHandler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.post(listener::onDownloadFailed);
                } finally {
                    // The finally block releases the response after both a full read and an
                    // IOException.
                    response.close();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
