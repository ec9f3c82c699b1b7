// Stand-in for OkGo's Converter (com.lzy.okgo.convert): reads the OkHttp response into a T.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Exception;
}
