package net.selnolin.mobile.lib_common.media;

import android.media.MediaPlayer;

import java.io.File;

/**
 * @Package: net.selnolin.mobile.lib_common.media
 * @Description: 播放音频 回调接口
 *
 * 在需要使用的地方 只管去 new MediaPlayerHelper() 然后通过它的方法控制 ；
 * =========================================================
 * =========================================================
 * 暂停播放  -> play.pause()
 * 重新播放  -> play.resume()
 * 播放状态  -> play.isPlaying();    返回boolean
 * 暂停状态  -> play.isPause();    返回boolean
 * 释放     -> play.release()
 * 准备播放 -> play.loadResId(),loadUrl(),loadUri(); 这里需要注意必须先准备好播放资源才可以播放
 * 拿到这个方法后 直接调用 play.start(); 即可
 * </p>
 * <p>
 * 界面销毁时如果还处于播放状态就应当调用 release() 释放资源
 * =========================================================
 * =========================================================
 * 说明： MediaPlayerHelper 播放音频是 支持本地音频，网络音频 的播放
 * loadResId => 本地播放方式
 * loadUrl => 网络播放方式
 * loadUri => 其他播放方式
 * <p>
 * getDuration（）=> 获取音频播放时长
 * start()  => 开始播放
 * pause() => 暂停播放
 * release() => 释放声音资源
 */

public interface IMediaPlayerListener {

    /**
     * Fires once prepareAsync() finishes, and only after this may start() be called.
     */
    void _onPrepared(MediaPlayer mp);

    void _onCompletion(MediaPlayer mp);

    /**
     * MediaPlayerHelper ignores this return value and always reports false to MediaPlayer, so
     * completion also fires after an error.
     */
    boolean _onError(MediaPlayer mp, int what, int extra);

    /**
     * percentsAvailable runs from 0 to 100, and only for audio loaded through loadUrl.
     */
    void _onCacheAvailable(File file, String url, int percentsAvailable);

}
