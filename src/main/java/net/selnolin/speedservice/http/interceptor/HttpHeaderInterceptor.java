/*
 * Sends each common parameter as an HTTP header. It calls the base hook and then header(), which
 * replaces any existing header with the same name.
 */
package net.selnolin.speedservice.http.interceptor;

import net.selnolin.speedservice.http.base.HttpCommonBaseInterceptor;

import okhttp3.Request;

/**
 * <p>描述：请求头文件拦截器</p>
 */

public class HttpHeaderInterceptor extends HttpCommonBaseInterceptor{

    @Override
    protected void subAddCommonParam(Request.Builder requestBuilder, String name, String value) {
        super.subAddCommonParam(requestBuilder,name,value);
        requestBuilder.header(name,value);
    }


    /**
     * Factory that lets the base builder create this header interceptor.
     */
    public static class Builder extends BaseBuilder {

        @Override
        public HttpCommonBaseInterceptor getHttpCommonInterceptor() {
            return new HttpHeaderInterceptor();
        }
    }

}
