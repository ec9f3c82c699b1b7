// Stand-in for OkGo's entry class com.lzy.okgo.OkGo: builds the requests (run with OkHttp).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
