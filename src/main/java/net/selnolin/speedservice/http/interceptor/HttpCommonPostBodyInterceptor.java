/*
 * Appends common parameters to a POST body. It uses the same per-thread FormBody.Builder flow as
 * the form interceptor, but subProceed builds the new request itself. For an existing FormBody,
 * the old fields were already copied into the builder, so the old text is not reused. For any
 * other body, the old text comes first and the encoded common fields are joined after it with "&".
 */
package net.selnolin.speedservice.http.interceptor;

import net.selnolin.speedservice.http.base.HttpCommonBaseInterceptor;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>描述：将公共参数追加到POST请求体的拦截器</p>
 */

public class HttpCommonPostBodyInterceptor extends HttpCommonBaseInterceptor{

    /**
     * The ThreadLocal holds one builder per thread between subResetRequestBody, subAddCommonParam
     * and subProceed.
     */
    private final ThreadLocal<FormBody.Builder> formBodyHolder = new ThreadLocal<>();



    @Override
    protected void subResetRequestBody(RequestBody oldBody) {
        super.subResetRequestBody(oldBody);
        FormBody.Builder newFormBody = new FormBody.Builder();
        formBodyHolder.set(newFormBody);
        if (oldBody instanceof FormBody) {
            FormBody oidFormBody = (FormBody) oldBody;
            for (int i = 0; i < oidFormBody.size(); i++) {
                newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
            }
        }
    }

    @Override
    protected String getPramaLocation() {
        return "body";
    }

    @Override
    protected void subAddCommonParam(Request.Builder requestBuilder, String name, String value) {
        super.subAddCommonParam(requestBuilder,name,value);
        FormBody.Builder newFormBody = formBodyHolder.get();
        if (newFormBody!=null){
            newFormBody.add(name,value);
        }
    }


    @Override
    protected Request subProceed(Request oldRequest, Request.Builder requestBuilder, RequestBody requestBu) {

        FormBody.Builder newFormBody = formBodyHolder.get();
        formBodyHolder.remove();
        // A FormBody contributes "" here because its fields are already in newFormBody. Repeating
        // them would duplicate every field.
        String oldParamsBodyString = (oldRequest.body() instanceof FormBody) ? "" : bodyToString(oldRequest.body());
        // For example, an old body "a=1" plus common parameter token=x gives "a=1&token=x". An
        // empty old part gets no leading "&".
        oldParamsBodyString += ((oldParamsBodyString.length() > 0) ? "&" : "") + bodyToString(newFormBody.build());

        // Keeps the old body's content type. The request is always rebuilt as a POST, and the old
        // request must have a body.
        Request newRequest = oldRequest.newBuilder()
                .post(RequestBody.create(oldRequest.body().contentType(), oldParamsBodyString))
                .build();

        return newRequest;
    }


    public static class Builder extends BaseBuilder {

        @Override
        public HttpCommonBaseInterceptor getHttpCommonInterceptor() {
            return new HttpCommonPostBodyInterceptor();
        }


    }




}
