// Stand-in for OkRx2's ObservableResponse (com.lzy.okrx2.adapter): the call as an RxJava 2 Observable
// that runs it on subscription and emits its Response once, or the failure to onError.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    @Override
    public Observable<Response<T>> adapt(Call<T> call) {
        return Observable.fromCallable(call::execute);
    }
}
