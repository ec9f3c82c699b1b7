/*
 * Process-wide event bus on RxJava2: post pushes into one subject, and each doSubscribe filters it
 * by type and delivers on the Android main thread. The owner map lets a holder collect its
 * subscriptions and dispose all of them with one unSubscribe call.
 */
package net.selnolin.mobile.lib_common.bus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于 RxJava2 的事件总线。事件在主线程分发；订阅按持有者（VM、Service、Receiver 实例）登记，
 * 持有者销毁时 unSubscribe(this) 取消它的全部订阅。
 */
public class RxBus {

    /**
     * PublishSubject does not replay, so a subscriber sees only events posted after it subscribed;
     * toSerialized lets posts from several threads reach it one at a time.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    /**
     * Keyed by owner equality, and touched only inside the synchronized methods.
     */
    private final Map<Object, CompositeDisposable> mSubscriptions = new HashMap<>();

    private static class Singleton {
        private static final RxBus INSTANCE = new RxBus();
    }

    private RxBus() {
    }

    public static RxBus getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * 发送事件，type 为 event 类型（或其父类型）的订阅者都会收到
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * The returned Disposable is not tracked here; pass it to addSubscription so unSubscribe can
     * end it. An exception thrown by next goes to error and ends that subscription.
     */
    public <T> Disposable doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        return mBus.ofType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable composite = mSubscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            mSubscriptions.put(owner, composite);
        }
        composite.add(disposable);
    }

    public synchronized void unSubscribe(Object owner) {
        // The entry is removed before disposal, so a later addSubscription for the same owner
        // starts a fresh composite.
        CompositeDisposable composite = mSubscriptions.remove(owner);
        if (composite != null) {
            composite.dispose();
        }
    }
}
