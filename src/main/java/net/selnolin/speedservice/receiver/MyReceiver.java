/*
 * Handles push broadcasts by their action, mostly by logging them, and turns each custom message
 * into an order alert. The message's order JSON is checked against the local order store, saved or
 * deleted, and announced to the rest of the app on the RxBus. A sound and a vibration are then
 * played unless one is already playing. The fields isPlaying, soundCount and rawType live on the
 * receiver instance and are shared by every message and by the player callbacks. The app-wide
 * player list is also shared, and grabOrder or sendOrder must set rawType before the sound
 * resource is chosen.
 */
package net.selnolin.speedservice.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.media.IMediaPlayerListener;
import net.selnolin.mobile.lib_common.media.MediaPlayerHelper;
import net.selnolin.mobile.lib_common.media.VibratorHelper;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.MyApp;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.model.entry.response.UserLoginBean;
import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.SplashActivity;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Vibrators started for messages handled by this instance; releaseRes stops every one, while
     * stopMusicAndVibrator stops and removes a single one.
     */
    private List<VibratorHelper> vibratorHelperList = new ArrayList<>();
    /**
     * Set true only once playback really starts in _onPrepared, and reset by releaseRes and
     * stopMusicAndVibrator; a true value keeps a later message from attaching its own player
     * listener.
     */
    private boolean isPlaying;
    /**
     * Replay counter, where the value 2 also serves as a stop marker. Trace for a new-order sound:
     * it starts at 0 and plays once; the first completion sees 0 and restarts, giving 1; the next
     * sees 1 and restarts, giving 2; the third sees 2 and stops, so the sound plays three times.
     */
    private int soundCount = 0;//播放声音的次数

    /**
     * NEW_RAW_MSG selects order_new_msg and PAIDAN_RAW_MSG selects order_paidan_msg, which
     * _onCompletion lets play only once.
     */
    private final int NEW_RAW_MSG = 100;
    private final int PAIDAN_RAW_MSG = 200;

    /**
     * Set by grabOrder or sendOrder; every path that reaches sound loading has passed through one
     * of them.
     */
    private int rawType;

    /**
     * Dispatches on the intent action; every branch except custom messages only logs or opens a
     * screen.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // A null extras bundle makes printBundle throw, and the outer catch logs it and ends
            // processing.
            LOG.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LOG.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // The custom message body is the order as a JSON string.
                String orderStr = bundle.getString("cn.jpush.android.MESSAGE");
                LOG.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + orderStr);

                //准备播放器
                MediaPlayerHelper mediaPlayerHelper = new MediaPlayerHelper();
                //准备震动
                VibratorHelper vibratorHelper = new VibratorHelper(context);


                // Registering the new player and vibrator lets releaseRes reach them; each early
                // return below goes through stopMusicAndVibrator, which takes them out again.
                if (!MyApp.getInstance().getMediaPlayerHelperList().contains(mediaPlayerHelper)) {
                    Log.e(TAG, "onReceive: ");
                    MyApp.getInstance().getMediaPlayerHelperList().add(mediaPlayerHelper);
                }
                if (!vibratorHelperList.contains(vibratorHelper)) {
                    vibratorHelperList.add(vibratorHelper);
                }


                try {

                    GrabOrdersBean grabOrdersBean = new Gson().fromJson(orderStr, GrabOrdersBean.class);


                    OrdersDao ordersDao = OrdersDao.getInstance();
                    int orderId = grabOrdersBean.getOrder_id();

                    //知道本地有没有这个单子
                    GrabOrdersBean oldGrabOrdersBean = ordersDao.getOrder(orderId);


                    // The same text is parsed again as a plain JSON object to read rider_id and
                    // is_rob, which are not read from the bean.
                    JSONObject jsonObject = new JSONObject(orderStr);
                    // getInt throws JSONException when "rider_id" is absent. That exception is not
                    // a JsonSyntaxException, so it skips the inner handler and is logged by the
                    // outer catch.
                    int riderId = jsonObject.getInt("rider_id");


                    //获取用户信息
                    SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstanse();

                    String userLoginStr = (String) sharedPreferencesHelper.getParam("userInfo", "");

                    // With no stored "userInfo", the default "" parses to null. The getRid_id
                    // calls below then throw, and the outer catch logs the exception.
                    UserLoginBean userLoginBean = new Gson().fromJson(userLoginStr, UserLoginBean.class);

                    //如果本地有这个单子
                    if (oldGrabOrdersBean != null) {
                        LOG.e(TAG, "messageArrived: 本地有单子， 新任务抢单成功、释放单子、公共频道新任务  开始处理逻辑");

                        //公共抢单频道
                        if (jsonObject.has("is_rob") && jsonObject.getInt("is_rob") == 1) {

                            if (riderId != userLoginBean.getRid_id()) {
                                LOG.e(TAG, "messageArrived: 公共频道 是他人抢单成功。");

                                ordersDao.deleteGrabOrder(orderId);
                                RxBus.getInstance().post(new RxBusMsgEvent(null, "grabOrder", 7));

                            } else {
                                LOG.e(TAG, "messageArrived: 公共频道 是本人抢单成功。");

                            }
                            soundCount = 2;//移除之前的模型

                            stopMusicAndVibrator(mediaPlayerHelper, vibratorHelper);

                            return;
                        }

                        //本地订单模型的id值
                        grabOrdersBean.setId(oldGrabOrdersBean.getId());

                        LOG.e(TAG, "messageArrived: 推送的单子信息==" + grabOrdersBean.toString());
                        LOG.e(TAG, "messageArrived: 本地的单子信息==" + oldGrabOrdersBean.toString());

                        //假设本地的推下来的一样，说明是重复的推送
                        if (grabOrdersBean.toString().equals(oldGrabOrdersBean.toString())) {
                            LOG.e(TAG, "messageArrived: 本地有同样的单子  不作处理");
                            stopMusicAndVibrator(mediaPlayerHelper, vibratorHelper);
                            return;

                        } else {
                            LOG.e(TAG, "messageArrived: 本地有订单id一样，但是内容不一致的单子，简单处理 删除");

                            ordersDao.deleteGrabOrder(orderId);
                        }
                    }

                    //这个单子发给谁的
                    if (riderId > 0) {

                        if (riderId != userLoginBean.getRid_id()) {
                            //这个单子是别人的
                            LOG.e(TAG, "messageArrived: 指派给他人的单子");

                            RxBus.getInstance().post(new RxBusMsgEvent(null, "pickupOrder", 1));

                            stopMusicAndVibrator(mediaPlayerHelper, vibratorHelper);
                            return;
                        } else {

                            //这个单子是指定给本人的派单
                            LOG.e(TAG, "messageArrived: 指派单子");
                            sendOrder(grabOrdersBean, ordersDao);
                        }
                    } else {

                        LOG.e(TAG, "messageArrived: 新任务、释放单子、公共频道新任务");

                        //新任务抢单、释放单子、公共频道新任务 统一处理
                        grabOrder(grabOrdersBean, ordersDao);
                    }

                    boolean isOrderPlaying = false;

                    // If any order screen's voice player is playing, this alert is suppressed
                    // below.
                    List<OrderVoiceVM> orderVoiceVMList = MyApp.getInstance().getOrderVoiceVMList();
                    for (int i = 0; i < orderVoiceVMList.size(); i++) {
                        if (orderVoiceVMList.get(i).getMediaPlayerHelper().isPlaying()) {
                            isOrderPlaying = true;
                            break;
                        }

                    }

                    Log.e(TAG, "messageArrived: 并发的数量==" + MyApp.getInstance().getMediaPlayerHelperList().size());

                    // rawType was just set by grabOrder or sendOrder, so the resource matches the
                    // kind of order.
                    if (rawType == NEW_RAW_MSG) {
                        mediaPlayerHelper.loadResId(context, R.raw.order_new_msg);

                    } else if (rawType == PAIDAN_RAW_MSG) {
                        mediaPlayerHelper.loadResId(context, R.raw.order_paidan_msg);
                    }

                    LOG.e(TAG, "messageArrived: 是否正在播放==" + isPlaying + "==订单界面是否在播放==" + isOrderPlaying);
                    // The listener is attached only when nothing is playing, either here or on an
                    // order screen. Otherwise this message's player and vibrator are released
                    // without playing.
                    if (!isPlaying && !isOrderPlaying) {

                        soundCount = 0;
                        // The callbacks drive playback. Preparation starts the sound and
                        // vibration, each completion replays until soundCount reaches 2, and an
                        // error stops at once. They all close over this message's own player and
                        // vibrator.
                        mediaPlayerHelper.setIMediaPlayerListener(new IMediaPlayerListener() {
                            @Override
                            public void _onPrepared(MediaPlayer mp) {
                                LOG.e(TAG, "messageArrived: 准备完成，开始播放音乐");
                                mediaPlayerHelper.start();
                                isPlaying = true;
                                //震动器封装对象，调用play 方法
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                    // The timings are in milliseconds and alternate off and on,
                                    // starting with an off delay; repeat index 0 loops the whole
                                    // pattern until the vibrator is stopped.
                                    vibratorHelper.play(VibrationEffect.createWaveform(new long[]{1000, 1000, 2000, 500}, 0), null, false);
                                } else {
                                    // Older devices get the same pattern as a raw array.
                                    vibratorHelper.play(null, new long[]{1000, 1000, 2000, 500}, true);
                                }
                            }

                            @Override
                            public void _onCompletion(MediaPlayer mp) {
                                // The assignment sound is forced to the stop marker, so its first
                                // completion ends playback.
                                if (rawType == PAIDAN_RAW_MSG) {
                                    LOG.e(TAG, "_onCompletion: 派单 只响一次");
                                    soundCount = 2;
                                }
                                Log.e(TAG, "_onCompletion: 播放次数  === " + soundCount);
                                if (soundCount == 2) {//音乐播放完成之后，停止音乐

                                    stopMusicAndVibrator(mediaPlayerHelper, vibratorHelper);

                                } else {

                                    mediaPlayerHelper.start();
                                    soundCount++;
                                }


                            }

                            @Override
                            public boolean _onError(MediaPlayer mp, int what, int extra) {
                                //播放错误后，则停止音乐
                                soundCount = 2;

                                // Errors skip the replay count and free the player, the vibrator
                                // and their list entries at once.
                                stopMusicAndVibrator(mediaPlayerHelper, vibratorHelper);

                                return false;
                            }

                            @Override
                            public void _onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

                            }
                        });
                    } else {
                        // The player was loaded but never given a listener, so it is freed here
                        // together with the vibrator, and both leave the shared lists.
                        mediaPlayerHelper.release();
                        vibratorHelper.stop();
                        MyApp.getInstance().getMediaPlayerHelperList().remove(mediaPlayerHelper);
                        vibratorHelperList.remove(vibratorHelper);
                    }

                    // Subscribes with this receiver as the owner. An "isPlayingVoice" event with
                    // code 200 stops every registered player and vibrator through releaseRes, but
                    // only while this message's player is still playing.
                    RxBus.getInstance().addSubscription(this, RxBus.getInstance().doSubscribe(RxBusMsgEvent.class, new Consumer<RxBusMsgEvent>() {
                        @Override
                        public void accept(RxBusMsgEvent rxBusMsgEvent) throws Exception {
                            int sendCode = rxBusMsgEvent.getSendCode();
                            String tag = rxBusMsgEvent.getTag();
                            LOG.d(TAG, "messageArrived: sendCode==" + sendCode + "==tag==" + tag);
                            //收到正在播放语音的事件时，若本处正在播放，则停止播放并释放资源
                            if (TextUtils.equals(tag, "isPlayingVoice")) {
                                if (sendCode == 200) {
                                    if (mediaPlayerHelper.isPlaying()) {
                                        releaseRes();
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    }));

                } catch (JsonSyntaxException e) {
                    LOG.e(TAG, "onReceive: 推送的自定义信息不符合我们需要的规则，不作处理");

                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LOG.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LOG.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LOG.d(TAG, "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                Intent i = new Intent(context, SplashActivity.class);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LOG.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing extra reads as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LOG.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LOG.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Catches everything, so onReceive itself never throws.
            Log.e(TAG, "onReceive: ", e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra. The notification id is read as an int and the connection flag
        // as a boolean. The extra JSON is expanded key by key, an empty one is skipped, and
        // malformed JSON is logged and left out.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LOG.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LOG.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


    /**
     * Stops every player in the app-wide list and every vibrator here without removing them from
     * the lists. Setting soundCount to 2 first means a pending completion will not restart a
     * sound.
     */
    private void releaseRes() {
        soundCount = 2;//移除可能存在的模型

        for (MediaPlayerHelper mediaPlayerHelper : MyApp.getInstance().getMediaPlayerHelperList()) {
            mediaPlayerHelper.release();
        }

        for (VibratorHelper vibratorHelper : vibratorHelperList) {
            vibratorHelper.stop();
        }

        isPlaying = false;
    }

    /**
     * Marks the alert as a new order, stores it, and tells the grab list to refresh.
     */
    private void grabOrder(GrabOrdersBean grabOrdersBean, OrdersDao ordersDao) {

        //用来确定播放的声音
        rawType = NEW_RAW_MSG;
        ordersDao.insertOrder(grabOrdersBean);
        RxBus.getInstance().post(new RxBusMsgEvent(null, "grabOrder", 7));

    }

    /**
     * Marks the alert as an assignment, which plays once, stores the order, and tells the pickup
     * list to refresh.
     */
    private void sendOrder(GrabOrdersBean grabOrdersBean, OrdersDao ordersDao) {
        rawType = PAIDAN_RAW_MSG;

        ordersDao.insertOrder(grabOrdersBean);

        RxBus.getInstance().post(new RxBusMsgEvent(null, "pickupOrder", 1));

    }

    /**
     * Frees one message's player and vibrator and removes them from the lists; the contains checks
     * make a repeat call only release again. Clearing isPlaying lets the next message play.
     */
    private void stopMusicAndVibrator(MediaPlayerHelper mediaPlayerHelper, VibratorHelper vibratorHelperTmp) {
        mediaPlayerHelper.release();


        vibratorHelperTmp.stop();

        //把模型移除
        if (MyApp.getInstance().getMediaPlayerHelperList().contains(mediaPlayerHelper)) {
            MyApp.getInstance().getMediaPlayerHelperList().remove(mediaPlayerHelper);
        }
        if (vibratorHelperList.contains(vibratorHelperTmp)) {
            vibratorHelperList.remove(vibratorHelperTmp);
        }


        isPlaying = false;
    }

    /**
     * 自己发通知
     */
    private void notifyOrder(Context context, String title, String content, String channelId, String channelName) {
        // Tapping the notification opens MainActivity in a new task, which a non-activity context
        // requires.
        Intent intentMain = new Intent(context, MainActivity.class);

        //在新任务中打开activity
        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intentMain, 0);

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.logoservice)//必须设置小图标
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(content)
                .setDefaults(20).setOnlyAlertOnce(true)
                //点击之后 取消通知
                .setAutoCancel(true)
                .setContentIntent(pIntent);
        // Channel ids exist only from Android O, and there the notification must name one to be
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so calling this on
            // every notification is harmless.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification1 = builder.build();

        // The fixed id 0 means each new notification replaces the one before it.
        notificationManager.notify(0, notification1);
    }
}
