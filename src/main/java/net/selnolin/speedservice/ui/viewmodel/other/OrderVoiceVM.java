/*
 * Plays one order's voice note and keeps observable fields for its length, the new-voice dot, load
 * state and animation in step with playback. loadVoice gives the URL to a MediaPlayerHelper and
 * listens for prepare, completion and error. mVoiceState is 0 or above when playable and negative
 * after errors, counting down to -4. Each instance registers in an app-wide list so playVoice can
 * pause whichever other instance is playing. On the first completed play, the order's stored voice
 * address gets an "?isplayed" suffix and the new-voice dot is hidden.
 */
package net.selnolin.speedservice.ui.viewmodel.other;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.media.MediaPlayer;
import android.view.View;

import java.io.File;
import java.util.List;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.media.IMediaPlayerListener;
import net.selnolin.mobile.lib_common.media.MediaPlayerHelper;
import net.selnolin.mobile.lib_common.toast.ToastUtils;
import net.selnolin.speedservice.MyApp;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;

/**
 * 订单语音ViewModel
 */
public class OrderVoiceVM extends BaseViewModel {

    /**
     * Created in initModel; released in both onStop and onDestroy.
     */
    private MediaPlayerHelper mMediaPlayerHelper;
    public ObservableInt mOrderSoundIsVisi;//订单是否有语音
    public ObservableField<String> mOrderSoundLength;//订单语音长度
    public ObservableInt mOrderSoundTypeIsVisi;//订单是否是新的语音--红点
    public ObservableInt mOrderSoundLengthIsVisi;//订单语音图片是否显示
    public ObservableInt mVoiceState;// 音频加载状态
    public ObservableInt mVoiceAnim;//音频播放动画状态

    public OrderVoiceVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty, fragment);
    }


    @Override
    public void initModel() {
        mMediaPlayerHelper = new MediaPlayerHelper();
        // Registration lasts until onDestroy, and playVoice relies on this list to pause other
        // instances.
        MyApp.getInstance().getOrderVoiceVMList().add(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mOrderSoundIsVisi = new ObservableInt(0);
        mOrderSoundLength = new ObservableField<>();
        mOrderSoundTypeIsVisi = new ObservableInt(View.INVISIBLE);
        // Visibility fields hold View constants; 0 is View.VISIBLE, and the new-voice dot starts
        // hidden.
        mOrderSoundLengthIsVisi = new ObservableInt(0);
        mVoiceState = new ObservableInt(0);
        // -1 means no animation; playVoice increases it and every stop, pause or error path resets
        // it to -1.
        mVoiceAnim = new ObservableInt(-1);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {

    }

    // 当前加载的语音链接与订单ID
    private String voiceUrl;
    /**
     * Kept so that playVoice can reload the same voice after an error.
     */
    private int orderId;

    /**
     * @param voiceUrl 语音链接
     * @param orderId 订单ID
     */
    public void loadVoice(String voiceUrl, int orderId) {
        this.voiceUrl = voiceUrl;
        this.orderId = orderId;
        LOG.d(TAG, "loadVoice: voiceUrl==" + voiceUrl);
        mMediaPlayerHelper.loadUrl(voiceUrl);
        mMediaPlayerHelper.setIMediaPlayerListener(new IMediaPlayerListener() {
            @Override
            public void _onPrepared(MediaPlayer mp) {
                // A state of 0 or more means playable. Preparing from 0 gives 1, and from any
                // negative state gives 0.
                mVoiceState.set(Math.max(0, mVoiceState.get() + 1));//ready
                // Rounds the duration up to whole seconds, for example 2300 ms gives 2.3 and shows
                // "3 s".
                mOrderSoundLength.set(((int) Math.ceil(mp.getDuration() / 1000f)) + " s");
            }

            @Override
            public void _onCompletion(MediaPlayer mp) {
                // The suffix check makes the marking happen once: the stored order and the
                // in-memory URL both get "?isplayed", so later completions skip the database
                // write.
                if (!OrderVoiceVM.this.voiceUrl.endsWith("?isplayed")) {
                    OrdersDao dbInstance = OrdersDao.getInstance();
                    GrabOrdersBean order = dbInstance.getOrder(orderId);
                    String voiceUrlTmp = order.getVoice_addr() + "?isplayed";
                    order.setVoice_addr(voiceUrlTmp);
                    dbInstance.updateOrder(order);
                    OrderVoiceVM.this.voiceUrl += "?isplayed";
                    mOrderSoundTypeIsVisi.set(View.INVISIBLE);
                }
                mVoiceState.set(0);//stop
                mVoiceAnim.set(-1);
            }

            @Override
            public boolean _onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showShortToast("缓冲失败...");
                mOrderSoundLength.set("0 s");
                // Error steps: a playable state becomes -1, then -2, -3 and -4; at -4 the state no
                // longer changes.
                int state = mVoiceState.get();
                if (state >= 0) {
                    mVoiceState.set(-1);//error
                } else if (state >= -3) {
                    mVoiceState.set(state - 1);
                }
                mVoiceAnim.set(-1);
                return false;
            }

            @Override
            public void _onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

            }
        });

    }

    public void playVoice() {
        // A negative state means the player is not ready, so the else branch reloads instead of
        // playing.
        if (mVoiceState.get() >= 0) {
            List<OrderVoiceVM> voiceVMList = MyApp.getInstance().getOrderVoiceVMList();

            // Pauses any other registered instance that is playing with a different helper, so
            // only one voice note plays at a time.
            for (int i = 0; i < voiceVMList.size(); i++) {
                OrderVoiceVM orderVoiceVM = voiceVMList.get(i);
                MediaPlayerHelper mediaPlayerHelper = orderVoiceVM.getMediaPlayerHelper();
                if (orderVoiceVM != this) {
                    if (mediaPlayerHelper != mMediaPlayerHelper && mediaPlayerHelper.isPlaying()) {
                        orderVoiceVM.mVoiceAnim.set(-1);
                        orderVoiceVM.getMediaPlayerHelper().pause();
                    }
                }
            }

            // Goes from -1 to 0 on the first play; it only counts up until one of the reset paths
            // sets it back to -1.
            mVoiceAnim.set(mVoiceAnim.get() + 1);
            // A paused player resumes from its position; otherwise playback starts from the
            // beginning.
            if (mMediaPlayerHelper.isPause()) {
                mMediaPlayerHelper.resume();
            } else {
                mMediaPlayerHelper.start();
            }
            // Posted each time this branch starts or resumes playback, tagged "isPlayingVoice"
            // with 200.
            RxBus.getInstance().post(new RxBusMsgEvent<>(null, "isPlayingVoice", 200));
        } else {
            loadVoice(voiceUrl, orderId);
            // Waits for the reload result: a playable state removes this callback and starts
            // playback. A negative state triggers another load, and each further error lowers the
            // state again. From -1 this allows at most three reloads, because at -4 an error
            // leaves the state unchanged and no callback fires.
            mVoiceState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    int state = ((ObservableInt) observable).get();
                    if (state >= 0) {
                        observable.removeOnPropertyChangedCallback(this);
                        mMediaPlayerHelper.start();
                    } else {
                        //如果失败，则继续加载声音
                        loadVoice(voiceUrl, orderId);
                    }
                }
            });
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mVoiceAnim.set(-1);
        // Pauses without releasing, so playVoice can resume from the same position.
        mMediaPlayerHelper.pause();

    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaPlayerHelper.release();
        mVoiceAnim.set(-1);
        // Setting -1 after the release sends the next playVoice through the reload branch.
        mVoiceState.set(-1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVoiceAnim.set(-1);
        mVoiceState.set(-1);
        mMediaPlayerHelper.release();
        // Unregisters so that other instances' playVoice no longer reaches this released helper.
        MyApp.getInstance().getOrderVoiceVMList().remove(this);
    }

    public MediaPlayerHelper getMediaPlayerHelper() {
        return mMediaPlayerHelper;
    }
}
