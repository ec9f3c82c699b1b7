/*
 * Adds common parameters to the request as form fields. subResetRequestBody starts a per-thread
 * FormBody.Builder and copies any existing form fields into it. subAddCommonParam then appends
 * each common parameter, and subProceed builds the body and clears the holder. A body that is not
 * a FormBody is not copied, so only the common parameters are sent.
 */
package net.selnolin.speedservice.http.interceptor;

import net.selnolin.speedservice.http.base.HttpCommonBaseInterceptor;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>描述：将公共参数加入表单体的拦截器</p>
 */

public class HttpCommonFormBodyInterceptor extends HttpCommonBaseInterceptor{

    /**
     * The ThreadLocal keeps each request's builder separate across the three hooks when requests
     * run on different threads.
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
                // addEncoded keeps the old values as they were, so they are not encoded a second
                // time.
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
            // add() encodes the new name and value. The null check skips this when no reset has
            // run on this thread.
            newFormBody.add(name,value);
        }
    }

    @Override
    protected Request subProceed(Request oldRequest, Request.Builder requestBuilder, RequestBody requestBu) {
        FormBody.Builder newFormBody = formBodyHolder.get();
        // Removing the builder here stops it from leaking into the next request on the same
        // thread. This relies on subResetRequestBody having run on this thread first.
        formBodyHolder.remove();
        return super.subProceed(oldRequest,requestBuilder, newFormBody.build());
    }


    public static class Builder extends BaseBuilder {

        @Override
        public HttpCommonBaseInterceptor getHttpCommonInterceptor() {
            return new HttpCommonFormBodyInterceptor();
        }


    }




}
