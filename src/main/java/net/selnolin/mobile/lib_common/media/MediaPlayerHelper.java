/*
 * Drives one MediaPlayer for audio from a URL (read through an HTTP caching proxy), a content Uri
 * or a raw resource, and forwards player and cache events to an optional IMediaPlayerListener. A
 * load method resets the player and prepares it asynchronously, and start() should follow
 * _onPrepared. pause() and resume() share the isPause flag. release() frees the player and
 * unregisters from the proxy, and any later load builds a new player. getDuration works on
 * short-lived players of its own, so it never disturbs the main one.
 */
package net.selnolin.mobile.lib_common.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;

import net.selnolin.mobile.lib_common.CommonApplication;
import net.selnolin.mobile.lib_common.log.LOG;

/**
 * @Package: net.selnolin.mobile.lib_common.media
 * @Description: 播放音频
 */
public class MediaPlayerHelper implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, CacheListener {
    private final String TAG = "MediaPlayerHelper";
    private MediaPlayer mPlayer;
    /**
     * True only from a pause() on a playing player until the next start, resume or release. It
     * tells a paused player apart from one that is stopped or not yet started.
     */
    private boolean isPause;
    private IMediaPlayerListener mIMediaPlayerListener;
    /**
     * Kept so that release() can unregister this helper from the proxy it registered with.
     */
    private HttpProxyCacheServer mProxy;

    public MediaPlayerHelper() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            if (mPlayer.isPlaying()) return;
            mPlayer.reset();
        }
        isPause = false;
    }

    /**
     * Returns this so the call can be chained. Every callback checks for null, so the listener is
     * optional.
     */
    public MediaPlayerHelper setIMediaPlayerListener(IMediaPlayerListener mediaPlayerListener) {
        mIMediaPlayerListener = mediaPlayerListener;
        return this;
    }

    /**
     * 开始播放
     */
    public void start() {
        // The check prevents start() on a player that is already playing.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            isPause = false;
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mPlayer != null) {
            // A player that is prepared but was never started stays unpaused, so resume() will not
            // start it.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                isPause = true;
            }
        }
    }

    /**
     * 重新播放
     */
    public void resume() {
        if (mPlayer != null) {
            // Acts only after pause(). A finished or never-started player is not started here.
            if (isPause) {
                mPlayer.start();
                isPause = false;
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Unregisters before the reference is dropped, so the proxy stops sending cache progress
        // to this helper.
        if (mProxy != null) {
            mProxy.unregisterCacheListener(this);
            mProxy = null;
        }
        if (mPlayer != null) {
            // stop() can throw in states such as idle after a reset. The exception is caught so
            // that release() and the field cleanup still run.
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mPlayer.release();
            isPause = false;
            // A null player makes the next load method create a new one.
            mPlayer = null;
        }
    }

    /**
     * 播放状态
     *
     * @return
     */
    public boolean isPlaying() {
        return mPlayer != null ? mPlayer.isPlaying() : false;
    }

    /**
     * 暂停状态
     *
     * @return
     */
    public boolean isPause() {
        return isPause;
    }

    /**
     * 加载网络音频(经缓存代理)
     *
     * @param url
     */
    public void loadUrl(String url) {
        try {
            // Rebuilds the player if release() has run.
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                isPause = false;
            }
            // reset() returns the player to idle, which a new setDataSource needs after an earlier
            // load.
            mPlayer.reset();
            // Registration is per URL, so onCacheAvailable reports progress for this address. The
            // player then reads the address the proxy returns instead of the original URL.
            HttpProxyCacheServer proxy = CommonApplication.getInstanse().getProxy();
            proxy.registerCacheListener(this, url);
            mProxy = proxy;
            String proxyUrl = proxy.getProxyUrl(url);

            mPlayer.setDataSource(proxyUrl);
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnPreparedListener(this);

            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);

            // Returns at once, and onPrepared is called later when the source is ready.
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载 Uri 音频
     *
     * @param uri
     */
    public void loadUri(Context context, Uri uri) {
        try {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                isPause = false;
            }
            mPlayer.reset();
            mPlayer.setDataSource(context, uri);
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Turns a failure at set-up time into the same _onError callback that playback errors
            // use.
            notifyLoadError();
        } catch (SecurityException e) {
            e.printStackTrace();
            notifyLoadError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            notifyLoadError();
        } catch (IOException e) {
            e.printStackTrace();
            notifyLoadError();
        }
    }

    private void notifyLoadError() {
        if (mIMediaPlayerListener != null) {
            // These exceptions carry no player error code, so MEDIA_ERROR_UNKNOWN with extra 0 is
            // sent.
            mIMediaPlayerListener._onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * 加载本地资源音频
     *
     * @param context
     * @param resId
     */
    public void loadResId(Context context, int resId) {
        Uri dataSourceUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        loadUri(context, dataSourceUri);
    }

    public int getDuration(Context context, Uri uri) {
        // create() prepares the player synchronously and returns null on failure, which is
        // reported as 0. The temporary player is released right away.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, uri);
        if (mediaPlayer == null) return 0;
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }

    public int getDuration(Context context, Integer res) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, res);
        if (mediaPlayer == null) return 0;
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }

    /**
     * 支持 File 和 Raw 资源
     *
     * @param context
     * @param t       支持 File 和 Integer, 其他类型返回 0
     * @param <T>
     * @return 播放 毫秒数
     */
    public <T> int getDuration(Context context, T t) {
        int duration = 0;
        if (t instanceof File) {
            duration = getDuration(context, Uri.fromFile((File) t));
        } else if (t instanceof Integer) {
            duration = getDuration(context, (Integer) t);
        } else if (t instanceof String) {
            // 网络音频
        }
        return duration;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LOG.d(TAG, "onPrepared === " + mp.getDuration());
        if (mIMediaPlayerListener != null) {
            mIMediaPlayerListener._onPrepared(mp);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LOG.d(TAG, "onCompletion: ");
        if (mIMediaPlayerListener != null) {
            mIMediaPlayerListener._onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LOG.d(TAG, "onError: ");
        // Puts the player back to idle after an error. Returning false makes MediaPlayer call
        // onCompletion as well.
        mPlayer.reset();
        if (mIMediaPlayerListener != null) {
            mIMediaPlayerListener._onError(mp, what, extra);
        }
        return false;
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        LOG.d(TAG, "onCacheAvailable: ");
        if (mIMediaPlayerListener != null) {
            mIMediaPlayerListener._onCacheAvailable(cacheFile, url, percentsAvailable);
        }
    }
}
