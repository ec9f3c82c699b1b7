/*
 * Hands out one shared ClientIdProvider and one shared TestinPrefStore per application context,
 * and rebuilds each when a different application context arrives. getClientId goes through the
 * shared store, so each provider reads or creates the device id in the same place. Both factory
 * methods lock on the class, so concurrent calls with the same context end up with one object.
 */
package cn.evrorio.analysis;

import android.content.Context;

/**
 * 提供客户端ID（即保存的DID）和共享的TestinPrefStore
 */
public class ClientIdProvider {

    private static ClientIdProvider instance;
    private static TestinPrefStore prefStore;
    private final Context context;

    private ClientIdProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 每个application context一个实例
     */
    public static synchronized ClientIdProvider getInstance(Context context) {
        // The contexts are compared by reference, so a new application context replaces the old
        // instance rather than adding a second one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ClientIdProvider(context);
        }
        return instance;
    }

    public static synchronized TestinPrefStore getPrefStore(Context context) {
        if (prefStore == null || prefStore.appContext != context.getApplicationContext()) {
            prefStore = new TestinPrefStore(context);
        }
        return prefStore;
    }

    public String getClientId() {
        return getPrefStore(context).getOrCreateDeviceId(context);
    }
}
