/*
 * Keeps one process-wide DaoSession: initGreenDao opens the database file and builds the session,
 * and getDaoSession hands it out, returning null before that call.
 */
package net.selnolin.speedservice.db;

import android.content.Context;

import net.selnolin.speedservice.db.gen.DaoMaster;
import net.selnolin.speedservice.db.gen.DaoSession;

/**
 * GreenDao 数据库初始化及会话获取
 */
public class GreenDaoHelper {
    private DaoSession mDaoSession;

    private GreenDaoHelper() {
    }

    private static class Singleton {
        /**
         * Created on the first getInstance call; class initialization makes this thread-safe
         * without locks.
         */
        private static final GreenDaoHelper INSTANCE = new GreenDaoHelper();
    }

    public static GreenDaoHelper getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * 在 Application 中初始化，dbName 为数据库文件名
     */
    public void initGreenDao(Context context, String dbName) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
