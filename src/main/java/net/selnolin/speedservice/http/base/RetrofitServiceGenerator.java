/*
 * Builds Retrofit service proxies from one singleton that keeps two pairs of OkHttp and Retrofit
 * builders. Both clients share the same timeouts and the same header, cache and logging
 * interceptors. createService builds from the plain pair, while createServiceWithCommon first
 * installs an interceptor carrying the caller's common parameters into the second pair. That
 * second pair is shared state: each call replaces the interceptor left by the previous call, so
 * its list holds at most one common interceptor at a time. Responses go to the project's converter
 * before Gson and can be adapted to RxJava 2 or RxJava 1 types.
 */
package net.selnolin.speedservice.http.base;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.selnolin.speedservice.http.converter.BaseResultResponeConverterFactory;
import net.selnolin.speedservice.http.interceptor.HttpCacheInterceptor;
import net.selnolin.speedservice.http.interceptor.HttpCommonFormBodyInterceptor;
import net.selnolin.speedservice.http.interceptor.HttpHeaderInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * @功能描述: Retrofit 配置   初始化 具体的service 实体类
 */

public class RetrofitServiceGenerator {

    private final static String TAG = "RetrofitServiceGenerato";
    /**
     * Timeouts are in seconds: 5 s to connect, and 30 s each to read and to write.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 5;
    private static final int DEFAULT_READ_TIMEOUT = 30;
    private static final int DEFAULT_WRITE_TIMEOUT = 30;
    private Retrofit.Builder builder;
    private OkHttpClient.Builder httpClient;

    private OkHttpClient.Builder httpClientWithCommon;
    private Retrofit.Builder builderWithCommon;

    private HttpCommonBaseInterceptor.BaseBuilder mCommonBaseInterceptorBuild;
    /**
     * The interceptor installed by the last createServiceWithCommon call, kept so the next call
     * can find and replace it.
     */
    private HttpCommonBaseInterceptor mHttpCommonBaseInterceptor;


    private static class Singleton {
        private static final RetrofitServiceGenerator INSTANCE = new RetrofitServiceGenerator();
    }

    public static RetrofitServiceGenerator getInstance() {
        return Singleton.INSTANCE;
    }

    private RetrofitServiceGenerator() {
        httpClient = createHttpClientBuilder();
        // Order matters: createRetrofitBuilder reads httpClient, so httpClient must already be
        // assigned.
        builder = createRetrofitBuilder();

        httpClientWithCommon = createHttpClientBuilder();
        // This builder is given the plain client here; createServiceWithCommon sets its own client
        // before building.
        builderWithCommon = createRetrofitBuilder();
    }


    @NonNull
    private Retrofit.Builder createRetrofitBuilder() {
        // The base URL is read once, when the singleton is built, so later changes to
        // URLConstants.BASE_URL do not reach these builders. Retrofit tries converter factories in
        // the order added, so the project converter gets the first chance and Gson handles the
        // rest. RxJava 1 calls are subscribed on the io scheduler.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(URLConstants.BASE_URL)
                .client(httpClient.build())
                .addConverterFactory(BaseResultResponeConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));
        return builder;
    }

    private OkHttpClient.Builder createHttpClientBuilder() {
        // Application interceptors run in the order added, header first and then logging; the
        // cache interceptor sits at network level, closer to the connection.
        return new OkHttpClient.Builder()
                // 设置  连接网络时间  如果不设置 默认为 10s
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                // 设置 读取时间
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                // 设置 写入时间
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                // 设置 Header 拦截器
                .addInterceptor(new HttpHeaderInterceptor.Builder().build())
                // 添加缓存拦截器
                .addNetworkInterceptor(new HttpCacheInterceptor())
                // 添加日志拦截器
                .addInterceptor(new HttpLoggingInterceptor()
                        // 记录整个body
                        .setLevel(HttpLoggingInterceptor.Level.BODY));
    }

    /**
     * 创建retrofit对象
     */
    public <T> T createService(Class<T> serviceClass) {
        // Reuses the shared builder, and each call creates a new Retrofit instance.
        Retrofit retrofit = builder
                .build();
        return retrofit.create(serviceClass);
    }


    /**
     * 创建retrofit对象  带公共参数的
     *
     * @return 不能为null
     */
    public <T> T createServiceWithCommon(Class<T> serviceClass, Map<String, Object> commonMap) {
        // Without a map the plain client is used and the previously installed common interceptor
        // is left as it was.
        if (commonMap == null) {
            return createService(serviceClass);
        }
        mCommonBaseInterceptorBuild = new HttpCommonFormBodyInterceptor.Builder();
        for (Map.Entry<String, Object> params : commonMap.entrySet()) {
            Object paramsInfo = params.getValue();
            // Values of any type not checked below, such as a Boolean, are skipped.
            if (paramsInfo instanceof String) {
                mCommonBaseInterceptorBuild.addHeaderParams(params.getKey(), (String) paramsInfo);
            } else if (paramsInfo instanceof Integer) {
                mCommonBaseInterceptorBuild.addHeaderParams(params.getKey(), (Integer) paramsInfo);
            } else if (paramsInfo instanceof Double) {
                mCommonBaseInterceptorBuild.addHeaderParams(params.getKey(), (Double) paramsInfo);
            } else if (paramsInfo instanceof Float) {
                mCommonBaseInterceptorBuild.addHeaderParams(params.getKey(), (float) paramsInfo);
            } else if (paramsInfo instanceof Character) {
                mCommonBaseInterceptorBuild.addHeaderParams(params.getKey(), (char) paramsInfo);
            } else if (paramsInfo instanceof Long) {
                mCommonBaseInterceptorBuild.addHeaderParams(params.getKey(), (long) paramsInfo);
            } else if (paramsInfo instanceof CharSequence) {
                mCommonBaseInterceptorBuild.addHeaderParams(params.getKey(), (CharSequence) paramsInfo);
            }
        }
        List<Interceptor> interceptors = httpClientWithCommon.interceptors();
        // Remembered before the field is overwritten, so the old interceptor can still be found in
        // the list.
        HttpCommonBaseInterceptor previousInterceptor = mHttpCommonBaseInterceptor;
        mHttpCommonBaseInterceptor = mCommonBaseInterceptorBuild.build();
        // 上一次的 HttpCommonHeaderInterceptor 添加到okhttp

        if (interceptors != null) {
            // On the first call previousInterceptor is null and is not found, so the new
            // interceptor is appended; on later calls the new one takes the old one's place.
            int index = httpClientWithCommon.interceptors().indexOf(previousInterceptor);
            // 查找 是否添加过 如果已经用用过则 将已有的释放  然后添加新的进去（单利模式）
            if (index >= 0) {
                interceptors.set(index, mHttpCommonBaseInterceptor);
            } else {
                // Appended after the header and logging interceptors, so the logged request does
                // not yet show the common parameters.
                interceptors.add(mHttpCommonBaseInterceptor);
            }
        } else {
            httpClientWithCommon.addInterceptor(mHttpCommonBaseInterceptor);
        }
        // The client is rebuilt so the Retrofit instance sees the updated interceptor list.
        builderWithCommon.client(httpClientWithCommon.build());
        Retrofit retrofit = builderWithCommon.build();
        return retrofit.create(serviceClass);
    }

}
