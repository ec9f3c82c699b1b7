/*
 * Rewrites the caching headers of each response after the request has run, so the response is
 * marked cacheable for MAX_AGE seconds.
 */
package net.selnolin.speedservice.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <p>描述：网络缓存拦截器，给返回结果加上缓存时间</p>
 */
public class HttpCacheInterceptor implements Interceptor {

    private static final int MAX_AGE = 60; // 缓存时间 单位:s

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request passes through unchanged; only the response that comes back is altered.
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE)
                .build();
    }
}
