// Stand-in for OkGo's Call (com.lzy.okgo.adapter): one prepared request, run synchronously.
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

public interface Call<T> {
    Response<T> execute() throws Exception;
}
