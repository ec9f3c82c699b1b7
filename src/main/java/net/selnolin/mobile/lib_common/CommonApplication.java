/*
 * Keeps one shared instance that stores the Context passed to init and, on the first getProxy
 * call, builds a video cache proxy limited to 30 cached files from it; later calls return the same
 * proxy, so init must run before the first getProxy.
 */
package net.selnolin.mobile.lib_common;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class CommonApplication {


    private Context mContext;

    private HttpProxyCacheServer mProxy;

    private static class Singleton {
        /**
         * Created when the holder class is first used, which is the first getInstanse call.
         */
        private static CommonApplication INSTANSE = new CommonApplication();
    }

    private CommonApplication() {

    }

    public static CommonApplication getInstanse() {
        return Singleton.INSTANSE;
    }

    public void init(Context context) {
        mContext = context;
    }


    public HttpProxyCacheServer getProxy() {
        return mProxy == null ? (mProxy = newProxy()) : mProxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(mContext)
                .maxCacheFilesCount(30)
                .build();
    }


}
