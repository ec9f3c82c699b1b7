/*
 * Application subclass. onCreate stores the instance in a static field, then sets up the local
 * database, crash and usage reporting, push, preferences, toasts, the log level and two app-wide
 * lists. attachBaseContext runs before onCreate and installs multidex so that later classes can
 * load. getInstance and both list getters return null until onCreate has run.
 */
package net.selnolin.speedservice;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.evrorio.analysis.data.TestinDataApi;
import cn.evrorio.analysis.data.TestinDataConfig;

import java.util.ArrayList;
import java.util.List;

import net.selnolin.mobile.lib_common.CommonApplication;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.media.MediaPlayerHelper;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.mobile.lib_common.toast.Utils;
import net.selnolin.speedservice.db.GreenDaoHelper;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;

/**
 * 自定义Application
 * 
 */

public class MyApp extends MultiDexApplication {
    /**
     * Static reference to the running application. It is set once in onCreate and lasts for the
     * life of the process.
     */
    private static MyApp mMyApp;
    private static final String TAG = "MyApp";
    private final String DB_NAME = "speed_service_db";
    /**
     * These lists live on the application object so that order voice view models and media players
     * outlive any single screen. The getters hand out these same lists, not copies, so edits made
     * by any caller are seen everywhere.
     */
    private List<OrderVoiceVM> orderVoiceVMList;
    private List<MediaPlayerHelper> mediaPlayerHelperList;

    public static MyApp getInstance() {
        return mMyApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any helper is initialised, so getInstance is already non-null while
        // those helpers run.
        mMyApp = this;
        // GreenDao存储工具类全局初始化
        GreenDaoHelper.getInstance().initGreenDao(mMyApp, DB_NAME);
        /* 测试 bughunter */
        TestinDataConfig mTestinConfig = new TestinDataConfig()
                .openShake(false)// 是否支持摇一摇反馈
                .collectCrash(true)// 是否收集崩溃信息
                .collectANR(true)// 是否收集ANR信息
                .collectLogCat(false)// 是否收集LogCat输出的日志信息
                .collectUserSteps(true);//是否收集用户操作步骤
        TestinDataApi.init(mMyApp, "YOUR_TESTIN_APP_KEY", mTestinConfig);
        /* 初始化jpush 设置debug模式 */
        JPushInterface.setDebugMode(true);
        // Debug mode is set before init so that it is already in force when push setup starts.
        JPushInterface.init(mMyApp);
        // 初始化SharedPreferences工具
        SharedPreferencesHelper.getInstanse().init(mMyApp);
        // 初始化toast工具
        Utils.init(mMyApp);
        // 设置log打印级别
        LOG.setLogLevel(Log.DEBUG);

        // TODO: VIP 初始化语音VM集合
        orderVoiceVMList = new ArrayList<>();
        // TODO: VIP 初始化MediaPlayer集合
        mediaPlayerHelperList = new ArrayList<>();
        // TODO: VIP 初始化CommonApplication工具
        CommonApplication.getInstanse().init(mMyApp);



    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate and loads the secondary dex files, so classes outside the main dex
        // resolve when onCreate touches them.
        MultiDex.install(this);
    }

    public List<OrderVoiceVM> getOrderVoiceVMList() {
        return orderVoiceVMList;
    }

    public List<MediaPlayerHelper> getMediaPlayerHelperList() {
        return mediaPlayerHelperList;
    }
}
