/*
 * Skeleton OkHttp interceptor that adds a fixed set of common parameters to every request through
 * overridable hooks. For each request it calls resetReqUrl, then subResetRequestBody with the
 * original body, then subAddCommonParam once per map entry on a builder copied from the request.
 * Finally subProceed builds the request that is passed on. The base hooks do nothing, so
 * parameters take effect only when a subclass implements subAddCommonParam, and a changed body
 * only when it overrides subProceed. The parameter map is filled by the nested BaseBuilder and is
 * read by every request passing through the instance.
 */
package net.selnolin.speedservice.http.base;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.selnolin.mobile.lib_common.log.LOG;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 *
 * http 公共参数  的接口访问基类
 * 1、添加 公共参数 ，默认位置为 header
 * 2、resetReqUrl() 实现从新请求url 方法
 * 3、修改 body 字段方法  subResetRequestBody（）
 */
public abstract class HttpCommonBaseInterceptor implements Interceptor {

    protected final String TAG = getClass().getSimpleName();
    /* Can choose between header or body */
    protected final String PRAMA_LOCATION_HEADER = "header";
    protected final String PRAMA_LOCATION_BODY = "body";
    /**
     * Keyed by parameter name, so adding the same key twice keeps the last value.
     */
    protected Map<String, String> mParamsMap = new HashMap();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();

        // 添加新的参数
        resetReqUrl();
        Request.Builder requestBuilder = oldRequest.newBuilder();
        // 将修改过后的 reqst 请求  封装到 接口访问请求中
        RequestBody oldBody = oldRequest.body();
        // 修改 访问请求体中的参数
        subResetRequestBody(oldBody);
        // With an empty map the copied builder is passed on unchanged.
        if (mParamsMap.size() > 0) {
            LOG.d(TAG, "--> HttpCommonHeaderInterceptor   公共参数的数量 ： " + mParamsMap.size());
            LOG.d(TAG, "请求的method : " + oldRequest.method() + " ， 添加位置 ： " + getPramaLocation());
            LOG.d(TAG, "公共参数的key ： value");
            for (Map.Entry<String, String> params : mParamsMap.entrySet()) {
                String key = params.getKey();
                String value = params.getValue();
                LOG.d(TAG, "         " + key + " ： " + value);
                subAddCommonParam(requestBuilder, key, value);
            }
            LOG.d(TAG, "--> END HttpCommonHeaderInterceptor  ");
        }
        // By default the rebuilt request keeps the original method and body.
        return chain.proceed(subProceed(oldRequest, requestBuilder, oldBody));
    }


    public static class BaseBuilder {

        HttpCommonBaseInterceptor mHttpCommonBaseInterceptor;

        public BaseBuilder() {
            // addHeaderParams writes straight into this instance, so a subclass builder must
            // override getHttpCommonInterceptor to return a non-null interceptor.
            mHttpCommonBaseInterceptor = getHttpCommonInterceptor();
        }

        public HttpCommonBaseInterceptor getHttpCommonInterceptor() {
            return null;
        }

        /**
         * Add params in http request header/body
         */
        public BaseBuilder addHeaderParams(String key, String value) {
            mHttpCommonBaseInterceptor.mParamsMap.put(key, value);
            return this;
        }

        public BaseBuilder addHeaderParams(String key, int value) {
            // Each overload converts its value with String.valueOf; for example, 2.5f becomes
            // "2.5".
            return addHeaderParams(key, String.valueOf(value));
        }

        public BaseBuilder addHeaderParams(String key, CharSequence value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public BaseBuilder addHeaderParams(String key, float value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public BaseBuilder addHeaderParams(String key, long value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public BaseBuilder addHeaderParams(String key, double value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public HttpCommonBaseInterceptor build() {
            // Returns the same instance each time, so parameters added after build still reach it.
            return mHttpCommonBaseInterceptor;
        }
    }


    /**
     * 重新定义 请求参数 路径
     */
    protected void resetReqUrl() {
    }


    /**
     * 设置 添加参数的位置   header  / body
     */
    protected String getPramaLocation() {
        // Used only in the log output here; subclasses decide how to act on it.
        return PRAMA_LOCATION_HEADER;
    }

    /**
     * 处理body
     */
    protected void subResetRequestBody(RequestBody oldBody) {

    }

    protected void subAddCommonParam(Request.Builder requestBuilder, String key, String value) {

    }

    protected Request subProceed(Request oldRequest, Request.Builder requestBuilder, RequestBody requestBody) {
        return requestBuilder.method(oldRequest.method(), requestBody).build();
    }


    protected String bodyToString(final RequestBody request) {
        // Serializes the body into an Okio buffer and reads it back as UTF-8. A null body yields
        // an empty string, and a write failure yields a fixed message.
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
