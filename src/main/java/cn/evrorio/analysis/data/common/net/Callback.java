package cn.evrorio.analysis.data.common.net;

/**
 * HttpPostRequest 的结果回调，在请求线程上调用
 */
public interface Callback {

    /** HTTP 2xx，result为响应体 */
    void onSuccess(String result);

    /** 网络错误或非2xx响应 */
    void onFailure(Throwable error);
}
