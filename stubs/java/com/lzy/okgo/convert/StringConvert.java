// Stand-in for OkGo's StringConvert (com.lzy.okgo.convert): the response body as a String.
package com.lzy.okgo.convert;

public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body() == null ? null : response.body().string();
    }
}
