package net.selnolin.mobile.lib_common.media;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 震动器
 * 权限
 *    <uses-permission android:name="android.permission.VIBRATE"/>
 */
public class VibratorHelper {
    private Vibrator vibrator;
    public VibratorHelper(Context context) {
        // The manifest must declare the VIBRATE permission.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 在某些方面，使用震动 API 与使用音乐 API 类似。 指定音量是不可能的，这取决于您希望在什么时候震动
     *
     * 开始播放和如何重复，比如使用VibrationEffect:
     *
     * 要创建 VibrationEffect，请使用任何可用的工厂方法，如 createOneShot()、createWaveform（）或
     *
     * createPredefined()。 从 API 级别26开始支持所有这些.
     *
     * 要播放 VibrationEffect，请将其传递给震动器的vibrate()方法
     *
     * VibrationEffect
     *
     * @param vibrationEffect API 26 及以上使用的震动效果
     * @param callback        API 26 以下使用的震动模式数组。 它描述了振动机应该开关多长时间。
     * @param repeat          true 时使震动器无限重复这个模式，直到通过cancel（）明确关闭
     */
    public void play(VibrationEffect vibrationEffect, long[] callback, boolean repeat){
        // On devices without a vibrator, every play call does nothing.
        if (vibrator.hasVibrator()){
            // VibrationEffect exists only from API 26, so callers supply both forms and each API
            // level uses its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(vibrationEffect); //版本适配，
            } else {
                // The pattern alternates delay and vibrate times in ms: {0,200,100,200} vibrates
                // 200 ms, pauses 100 ms, then vibrates 200 ms. A repeat index of 0 loops the
                // pattern from the start.
                vibrator.vibrate(callback, repeat ? 0 : -1); // 第一个参数 震动模式， 第二个参数 重复起始位置(-1 不重复)
            }
        }
    }

    /**
     *
     * @param vibrationEffect  API 26 及以上使用的震动效果
     * @param milliseconds     API 26 以下的震动时长(毫秒)
     */
    public void play(VibrationEffect vibrationEffect,long  milliseconds){
        if (vibrator.hasVibrator()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(vibrationEffect);
            } else {
                vibrator.vibrate(milliseconds);
            }
        }
    }

    /**
     * 停止再震动
     */
    public void stop(){
        // Also stops a pattern that is looping forever.
        vibrator.cancel();
    }
}
