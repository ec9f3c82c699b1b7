/*
 * Keeps a courier's location and push targeting in step while the app's courier work state is
 * "accepting orders" (stored value 1). AMap location runs on a 30-second interval, and each new
 * fix is saved to shared preferences as JSON. The shared routine setJPushTagsAndAlias then reads
 * that fix, uploads it, and keeps the JPush tags and alias current. The tags are the public topic
 * plus a 5-character geohash. A 3-minute RxJava loop starts after an RxBus reply tagged
 * "jpushTagsAliasTag" with code 301, and it repeats the tag refresh. When the state is not 1, the
 * code stops the location model, deletes tags if the loop was running, and disposes the loop.
 */
package net.selnolin.speedservice.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.APSService;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.receiver.TagAliasOperatorHelper;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;
import net.selnolin.speedservice.ui.model.entry.response.UserLoginBean;
import net.selnolin.speedservice.ui.viewmodel.other.AMapLocationVM;
import net.selnolin.speedservice.utils.GeoHash;

/**
 * desc   : 高德定位服务
 */

public class AMapLocationService extends APSService {

    /**
     * The service itself, kept as the context for the view model and for the JPush calls.
     */
    private Context mContext;
    private AMapLocationVM             mAMapLocationVM;
    /**
     * True while the 3-minute loop runs; cleared by disposablePerson, or when neither tags nor
     * alias is stored, so that startInterval can start a loop again.
     */
    private boolean       isStartInterval;
    /**
     * Makes sure the RxBus reply listener is added only once per service instance; the
     * subscription is removed in onDestroy.
     */
    private boolean       isBusSubscribed;
    /**
     * Set in doOnSubscribe so that disposablePerson can cancel the loop; null when no loop has
     * been captured.
     */
    private Disposable                 mIntervalDisposable;
    private Gson                       gson;
    private final static String TAG= "AMapLocationService";


    @Override
    public void onCreate() {
        super.onCreate();
        mContext=this;
        mAMapLocationVM=new AMapLocationVM(mContext,null);
        isStartInterval=false;
        gson=new Gson();
        // The option must be applied before startLocation: 30 * 1000 = 30000 ms between fixes.
        AMapLocationClientOption option=new AMapLocationClientOption();
        option.setInterval(30 * 1000);
        mAMapLocationVM.resetOption(option);
        mAMapLocationVM.startLocation();
        // Each new fix is stored under "aMapLocationInfo" before the sync runs, so the sync reads
        // the fix that was just received.
        mAMapLocationVM.mLoactionBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AMapLocationBean aMapLocationBean= ((ObservableField<AMapLocationBean>)sender).get();
                SharedPreferencesHelper.getInstanse().setParam("aMapLocationInfo",gson.toJson(aMapLocationBean));
                setJPushTagsAndAlias();
            }
        });
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command runs the same sync, using the last stored fix.
        setJPushTagsAndAlias();
        return super.onStartCommand(intent,flags, startId);
    }

    /**
     * 发送极光
     */
    private void setJPushTagsAndAlias() {
        // 骑士状态 1:接单中
        int riderState = (int) SharedPreferencesHelper.getInstanse().getParam("riderWorkState",0);
        LOG.d(TAG, "onStartCommand: 骑士的状态=="+riderState);
        String jpushTagsLocal = (String) SharedPreferencesHelper.getInstanse().getParam("jpushTags", "[]");
        //json 转换为set 的tag
        Set<String>  tagsLocal=gson.fromJson(jpushTagsLocal, new TypeToken<LinkedHashSet<String>>() {
        }.getType());

        String jpushAliasLocal = (String) SharedPreferencesHelper.getInstanse().getParam("jpushAlias", "");

        if ((tagsLocal==null||tagsLocal.size()==0)&&(jpushAliasLocal==null||TextUtils.isEmpty(jpushAliasLocal))) {
            //本地没有tag和别名 重置循环状态
            isStartInterval=false;
        }

        //正在接单中
        if (riderState==1) {
            // Until a first fix has been stored, nothing is uploaded and no tags are set.
            String aMapLocationBeanStr= (String) SharedPreferencesHelper.getInstanse().getParam("aMapLocationInfo","");
            if (TextUtils.isEmpty(aMapLocationBeanStr)) return ;
            AMapLocationBean aMapLocationBean=gson.fromJson(aMapLocationBeanStr,AMapLocationBean.class);
            LOG.d(TAG, "onPropertyChanged: 开始上传骑士位置,骑士位置信息=="+ aMapLocationBean.toString());
            mAMapLocationVM.startAMapLocationModel();//同时上传自己的实时定位
            Map<String, Object> params=new HashMap<>();
            double lgt=aMapLocationBean.getLgt();
            double lat=aMapLocationBean.getLat();
            params.put("lng",lgt);
            params.put("lat",lat);
            mAMapLocationVM.uploadRiderLocation(params);

            // Only while no loop is running does this set tags directly and wait for the 301
            // reply; after that the loop handles the refresh.
            if (!isStartInterval) {
                //监听 RxBus的消息回馈
                RxBus rxBus = RxBus.getInstance();
                // This subscription is added once, while the loop is not running. A reply with tag
                // "jpushTagsAliasTag" and code 301 starts the loop, and startInterval ignores
                // repeated replies once the flag is set.
                if (!isBusSubscribed) {
                    isBusSubscribed = true;
                    // The listener keeps the coordinates of the call that registered it and passes
                    // them to startInterval as fallback values.
                    rxBus.addSubscription(this, rxBus.doSubscribe(RxBusMsgEvent.class, rxBusMsgEvent -> {
                        int sendCode=rxBusMsgEvent.getSendCode();
                        String tag=rxBusMsgEvent.getTag();
                        LOG.d(TAG, "设置极光推送成功的回调: sendCode=="+sendCode+"==tag=="+tag);
                        //设置极光标签成功
                        if (TextUtils.equals(tag, "jpushTagsAliasTag") &&sendCode==301) {

                            // When no timestamp is stored yet, the default is the current time, so
                            // the difference is 0.
                            long time= (long) SharedPreferencesHelper.getInstanse().getParam("riderRefreshTimestamp", System.currentTimeMillis());
                            LOG.d(TAG, "loadData: time=="+time+"======"+System.currentTimeMillis());
                            LOG.d(TAG, "loadData: time差值=="+(System.currentTimeMillis()-time));
                            //毫秒差值换算成分钟
                            if ((System.currentTimeMillis()-time)/(1000*60)>=5) {
                                RxBus.getInstance().post(new RxBusMsgEvent<Integer>(-1, "grabOrder", 7));
                            }else{
                                SharedPreferencesHelper.getInstanse().setParam("riderRefreshTimestamp",System.currentTimeMillis());
                            }
                            startInterval(lgt, lat);

                        }
                    }, throwable -> ThrowableExtension.printStackTrace(throwable)));
                }
                //我们直接输入标签 且时间循环
               setJPushTagsAndAlias(lgt, lat);


            }
        }else {
            // 不在接单状态的话 就把实时定位 和 极光推送的关闭掉
            mAMapLocationVM.stopAMapLocationModel();
            // Tags are deleted only when a loop was running.
            if (isStartInterval) {
                TagAliasOperatorHelper.getInstance().deleteTag(mContext);
            }
            disposablePerson(false);


        }
    }

    /**
     * Rebuilds the tag set from the coordinates and replaces the stored tags when they differ. It
     * sets the alias once from the rider id and resumes push if push was stopped.
     */
    private void setJPushTagsAndAlias(double lgt, double lat) {
        UserLoginBean userLoginBean = mAMapLocationVM.getModel().getLocalUserLoginInfo();
        //tags
        String jpushTagsLocal = (String) SharedPreferencesHelper.getInstanse().getParam("jpushTags", "[]");
        Set<String>  tagsLocal=gson.fromJson(jpushTagsLocal, new TypeToken<LinkedHashSet<String>>() {
        }.getType());
        String rider_public_topic=userLoginBean.getRider_public_topic();
        if (tagsLocal==null||tagsLocal.size()==0) {
            //tag不能为空
            Set<String> tagsCur=setJPushTags(lgt, lat, rider_public_topic);
            // A null result means the public topic or the geohash tag is invalid; the alias step
            // is skipped too.
            if (tagsCur==null) return;
            //设置tag 第一次
            LOG.e(TAG, "setJPushTagsAndAlias: 没有设置tags 第一次设置");
            setAliasAndTags(null, false, tagsCur);
            //本地存储最新tag
            SharedPreferencesHelper.getInstanse().setParam("jpushTags", gson.toJson(tagsCur));
        }else if (tagsLocal.size()>0){
            //tagsLocal大于0 判断里面tag的合理性
            Set<String> tagsCur=setJPushTags(lgt, lat, rider_public_topic);
            if (tagsCur==null) return;
            LOG.e(TAG, "setJPushTagsAndAlias: tagsLocalStr==="+jpushTagsLocal);
            LOG.e(TAG, "setJPushTagsAndAlias: tagsLocal==="+tagsLocal.toString()+"==tagsCur=="+tagsCur.toString());
            //判断两个数组的全等
            if (!TextUtils.equals(tagsLocal.toString(),tagsCur.toString())) {
                LOG.e(TAG, "setJPushTagsAndAlias: 重新设置tags ");
                // Old tags are cleared and the loop is stopped, which resets isStartInterval,
                // before the new tags are sent. Both requests use sequence 1002.
                JPushInterface.cleanTags(mContext, 1002);
                disposablePerson(false);
                setAliasAndTags(null, false, tagsCur);
                //本地存储最新tag
                SharedPreferencesHelper.getInstanse().setParam("jpushTags", gson.toJson(tagsCur));
            }
        }

        // Once an alias is stored, later calls skip this block.
        String jpushAliasLocal = (String) SharedPreferencesHelper.getInstanse().getParam("jpushAlias", "");
        if (jpushAliasLocal ==null||TextUtils.isEmpty(jpushAliasLocal)) {
            //第一次设置别名
            String alias = String.valueOf(userLoginBean.getRid_id());
            LOG.i(TAG, "onStartCommand: alias=="+alias);
            setAliasAndTags(alias,true,null);
            SharedPreferencesHelper.getInstanse().setParam("jpushAlias",alias);
        }

        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
    }

    private void startInterval(double lgt, double lat) {
        // Calling this again while the loop runs does nothing.
        if (isStartInterval) return;
        //开始循环
        isStartInterval=true;
        // interval emits its first tick after one full period, which is 180 s, and then every 180
        // s on the io scheduler.
        io.reactivex.Observable.interval(3 * 60, TimeUnit.SECONDS).doOnSubscribe(disposable -> {
            mIntervalDisposable = disposable;
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(aLong -> {
            // The state is read again on each tick, so leaving work state 1 stops the loop on the
            // next tick.
            int riderState = (int) SharedPreferencesHelper.getInstanse().getParam("riderWorkState",0);
            LOG.e(TAG, "onPropertyChanged: 三分钟的间隔订阅 骑士的状态=="+riderState);
            if (riderState==1) {

                LOG.d(TAG, "onPropertyChanged: aLong==="+aLong);
                // The loop uses the latest stored fix, falling back to the start coordinates.
                String beanStr = (String) SharedPreferencesHelper.getInstanse().getParam("aMapLocationInfo","");
                // Gson returns null for an empty string, so the fallback coordinates are used
                // until a fix has been stored.
                AMapLocationBean bean = gson.fromJson(beanStr, AMapLocationBean.class);
                if (bean != null) {
                    setJPushTagsAndAlias(bean.getLgt(), bean.getLat());
                } else {
                    setJPushTagsAndAlias(lgt, lat);
                }
            }else {
                // 不在接单状态的话 就把极光标签和循环关闭掉
                if (isStartInterval) {
                    TagAliasOperatorHelper.getInstance().deleteTag(mContext);
                }
                disposablePerson(false);
            }
        });
    }

    /**
     * The argument only turns off logging. The flag is reset only when a disposable exists, and
     * the reference is cleared only if it was not already disposed.
     */
    private void disposablePerson(boolean isOnDestory) {
        if (mIntervalDisposable != null) {
            if (!isOnDestory){
                LOG.e(TAG, "onPropertyChanged: 骑士非接单状态 我们取消订阅和循环。"+mIntervalDisposable.isDisposed());
            }
            if (!mIntervalDisposable.isDisposed()) {
                mIntervalDisposable.dispose();
                mIntervalDisposable=null;
            }
            isStartInterval=false;
        }
    }

    /**
     * Returns either both tags or null, never a partial or empty set. GeoHash.encode takes
     * latitude first, and its result must have at least 5 characters for the substring.
     */
    private Set<String> setJPushTags(double lgt, double lat, String rider_public_topic) {
        Set<String> tags=new LinkedHashSet<>();
        if (TagAliasOperatorHelper.getInstance().isValidTagAndAlias(rider_public_topic)) {
            tags.add(rider_public_topic);
            //设置 私人标签(geohash 5位 的经纬度)
            String privalteTopic = GeoHash.encode(lat, lgt).substring(0, 5);
            if (TagAliasOperatorHelper.getInstance().isValidTagAndAlias(privalteTopic)){
                tags.add(privalteTopic);
            }else {
                LOG.e(TAG, "setAliasAndTags: 私人tag不合法");
                return null;
            }
        }else {
            LOG.e(TAG, "setAliasAndTags: 公共tag不合法");
            return null;
        }
        return tags;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop is disposed first, then this service's RxBus subscriptions are removed and the
        // view model is released.
        disposablePerson(true);
        RxBus.getInstance().unSubscribe(this);
        mAMapLocationVM.onDestroy();
    }

    /**
     * An alias request uses action 2 and sequence 1001, and a tag request uses action 1 and
     * sequence 1002. An empty or invalid alias, or an empty tag set, returns without sending
     * anything. When isAliasAction is false, tags must not be null.
     */
    private void setAliasAndTags(String alias,boolean isAliasAction,Set<String> tags) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction=isAliasAction;
        int sequence;
        if (isAliasAction) {
            if (TextUtils.isEmpty(alias)) {
                LOG.e(TAG, "setAliasAndTags: 别名不能为空");
                return;
            }
            if (TagAliasOperatorHelper.getInstance().isValidTagAndAlias(alias)) {
                tagAliasBean.action = 2;
                tagAliasBean.alias = alias;
                sequence=1001;
            }else {
                LOG.e(TAG, "setAliasAndTags: 别名不合法");
                return;
            }

        }else {
            if (tags.size()==0) {
                LOG.e(TAG, "setAliasAndTags: tag的长度不能为空");
                return;
            }
            tagAliasBean.tags=tags;
            tagAliasBean.action=1;
            sequence=1002;
        }
        TagAliasOperatorHelper.getInstance().handleAction(mContext.getApplicationContext(),sequence,tagAliasBean);

    }

}
