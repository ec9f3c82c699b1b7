// Stand-in for OkGo's CallAdapter (com.lzy.okgo.adapter): turns a Call into the type the caller wants.
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call);
}
