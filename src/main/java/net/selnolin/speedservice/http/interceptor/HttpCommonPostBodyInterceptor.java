package net.selnolin.speedservice.http.interceptor;

import net.selnolin.speedservice.http.base.HttpCommonBaseInterceptor;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>描述：将公共参数追加到POST请求体的拦截器</p>
 */

public class HttpCommonPostBodyInterceptor extends HttpCommonBaseInterceptor{

    private FormBody.Builder newFormBody;



    @Override
    protected void subResetRequestBody(RequestBody oldBody) {
        super.subResetRequestBody(oldBody);
        // Copies the old form fields still encoded; a body that is not a FormBody adds nothing.
        newFormBody = new FormBody.Builder();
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
        // Parameters that arrive before subResetRequestBody has run are skipped.
        if (newFormBody!=null){
            newFormBody.add(name,value);
        }
    }


    @Override
    protected Request subProceed(Request oldRequest, Request.Builder requestBuilder, RequestBody requestBu) {

        String oldParamsBodyString = bodyToString(oldRequest.body());
        // "&" is added only when the old body is non-empty. For example, "a=1" plus "t=2" gives
        // "a=1&t=2", while an empty old body gives just "t=2".
        oldParamsBodyString += ((oldParamsBodyString.length() > 0) ? "&" : "") + bodyToString(newFormBody.build());

        // The old request must have a body. Its content type is kept, and the method is always set
        // to POST.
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
