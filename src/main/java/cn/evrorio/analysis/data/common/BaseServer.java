package cn.evrorio.analysis.data.common;

import android.content.Context;

import cn.evrorio.analysis.data.common.net.Callback;
import cn.evrorio.analysis.data.common.net.HttpPostRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base for submit data.
 *
 */
public class BaseServer {

    private ExecutorService mPool;

    protected Context mContext;

    public BaseServer(Context context) {
        mContext = context;
    }

    /**
     * 在单线程池中执行任务
     * @param runnable
     */
    public void startRequest(Runnable runnable) {
        // The pool is created on first use with a single thread, so requests run one at a time in
        // the order they were submitted.
        if (mPool == null) {
            mPool = Executors.newFixedThreadPool(1);
        }
        mPool.execute(runnable);
    }

    /**
     *
     * @param url 请求地址
     * @param data
     * @param callback
     */
    public void startRequest(String url, String data, Callback callback) {
        // Defaults: gzip on, encryption off.
        startRequest(url, data, callback, true, false);
    }

    /**
     *
     * @param url 请求地址
     * @param data
     * @param callback
     * @param gzip 是否启用gzip压缩
     */
    public void startRequest(String url, String data, Callback callback, boolean gzip) {
        startRequest(url, data, callback, gzip, false);
    }

    /**
     *
     * @param url 请求地址
     * @param data
     * @param callback
     * @param gzip 是否启用gzip压缩
     * @param encry 是否启用加密
     */
    public void startRequest(String url, String data, Callback callback, boolean gzip, boolean encry) {
        // The POST is queued on the same single-thread pool, so it runs after any earlier
        // requests.
        HttpPostRequest postRequest = new HttpPostRequest(url, data, callback);
        postRequest.setGzip(gzip);
        postRequest.setEncrypt(encry);

        startRequest(postRequest);
    }
}
