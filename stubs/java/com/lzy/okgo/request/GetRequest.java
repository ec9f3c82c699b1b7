// Stand-in for OkGo's GetRequest (com.lzy.okgo.request): a GET of url + query params, executed with
// OkHttp; a non-2xx status is an error, a 2xx body goes through the converter.
package com.lzy.okgo.request;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final HttpUrl.Builder urlBuilder;
    private Converter<T> converter;

    public GetRequest(String url) {
        urlBuilder = HttpUrl.get(url).newBuilder();
    }

    public GetRequest<T> params(String key, String value) {
        urlBuilder.addQueryParameter(key, value);
        return this;
    }

    public GetRequest<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        final HttpUrl url = urlBuilder.build();
        return adapter.adapt(() -> {
            try (okhttp3.Response raw = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
                if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message() + " for " + url);
                return new Response<>(converter.convertResponse(raw));
            }
        });
    }
}
