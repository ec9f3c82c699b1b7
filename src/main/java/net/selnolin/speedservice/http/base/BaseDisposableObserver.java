/*
 * Base RxJava observer for HTTP calls that turns each response or failure into calls on
 * overridable hooks and on an optional listener. A response counts as success only when it is
 * non-null and its BaseResponse reports success; otherwise it goes to the error hooks. Thrown
 * errors are sorted by type into a toast, a synthetic error response, a null success, or nothing
 * at all. Both terminal paths end by calling the completion hooks. In every branch the subclass
 * hook runs before the listener.
 */
package net.selnolin.speedservice.http.base;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.http.exception.LoginOutException;
import net.selnolin.speedservice.http.exception.NoDataException;
import net.selnolin.speedservice.http.exception.ServerResponseException;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseDisposableObserver<T> extends DisposableObserver<T> {
    protected final String TAG = getClass().getSimpleName();
    /**
     * May be null, so every listener call is guarded.
     */
    private IHttpRequestListener<T> mListener;


    public BaseDisposableObserver(IHttpRequestListener<T> listener) {
        mListener = listener;
    }


    @Override
    protected void onStart() {
        super.onStart();
        LOG.d(TAG, "onStart: ");
        _onStart();
        if (mListener != null)
            mListener.onRequestStart();
    }

    @Override
    public void onNext(T t) {
        LOG.d(TAG, "onNext: ");
        // 拦截业务错误
        BaseResponse baseResponse = (BaseResponse) t;
        // A null item is reported as an error carrying null, which matches the _onError contract.
        if (t == null) {
            _onError(t);
            if (mListener != null)
                mListener.onRequestError(t);
        } else {
            LOG.d(TAG, "onNext: 返回的整体结果==" + String.valueOf(baseResponse.getData()));
            // Business failures are reported as errors carrying the whole response, so callers can
            // read its code and message.
            if (baseResponse.isSuccess()) {
                _onNext(t);
                if (mListener != null)
                    mListener.onRequestSuccess(t);
            } else {
                baseResponse.getMsg();
                _onError(t);
                if (mListener != null)
                    mListener.onRequestError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        LOG.d(TAG, "onComplete: ");
        _onCompleted();
        if (mListener != null)
            mListener.onRequestCompleted();
        // Releases the subscription once the stream has finished normally.
        this.dispose();
    }

    @Override
    public void onError(Throwable e) {
        LOG.d(TAG, "onError: ");
        e.printStackTrace();
        // The checks run top to bottom and the first matching type wins; a SocketTimeoutException
        // is an InterruptedIOException, so it is reported as a timeout.
        if (e instanceof HttpException) {     //   HTTP错误
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   //   连接错误
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onException(ExceptionReason.PARSE_ERROR);
            // Parse failures both show a toast and deliver a synthetic response with code "201"
            // and the exception message to the error hooks.
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setCode(201+"");
            baseResponse.setMsg(e.getMessage());
            _onError((T) baseResponse);
            if (mListener != null)
                mListener.onRequestError((T) baseResponse);
        } else if (e instanceof ServerResponseException) {// 服务器异常
            // Server exceptions show no toast; they only deliver a synthetic response with code
            // "505" and the exception message.
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setCode(505+"");
            baseResponse.setMsg(e.getMessage());
            _onError((T) baseResponse);
            if (mListener != null)
                mListener.onRequestError((T) baseResponse);
        }  else if (e instanceof NoDataException) {// 特定接口需要拦截没有数据的错误
            // Treated as a success with a null body, so _onNext implementations and listeners must
            // accept null.
            _onNext(null);
            if (mListener != null)
                mListener.onRequestSuccess(null);
        } else if (e instanceof LoginOutException) { //   登录异常，不提示
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
        // RxJava calls no onComplete after onError, so the completion hooks are invoked here;
        // unlike onComplete, this path does not call dispose.
        _onCompleted();
        if (mListener != null)
            mListener.onRequestCompleted();
    }

    /**
     * 请求异常
     */
    public void onException(ExceptionReason reason) {
        // Maps each reason to a short toast; a subclass can override this to change or suppress
        // the messages.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.showShortToast(R.string.connect_error);
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.showShortToast(R.string.connect_timeout);
                break;
            case BAD_NETWORK:
                ToastUtils.showShortToast(R.string.bad_network);
                break;
            case PARSE_ERROR:
                ToastUtils.showShortToast(R.string.parse_error);
                break;
            case UNKNOWN_ERROR:
            default:
                ToastUtils.showShortToast(R.string.unknown_error);
                break;
        }
    }

    /**
     * 开启请求开始之前是操作
     */
    public void _onStart() {
    }

    /**
     * Called only with a successful response, or with null when a NoDataException arrives.
     */
    public void _onNext(T t) {
    }

    /**
     * T==null  和  业务错误  都包含   @param t
     */
    public void _onError(T t) {
    }

    /**
     * Runs at the end of both the success path and the error path.
     */
    public void _onCompleted() {
    }

    /**
     * 请求异常原因
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }

}
