/*
 * Holds the SDK's process-wide static state. init stores the context, records the start time and
 * builds the SdkCore from a DeviceInfoProvider, after which getCore returns it. getInstance lazily
 * creates one DeviceIdStore from whatever context is stored at that moment, so init must run first
 * for the store to get a non-null context. The registry and stats objects exist from class load,
 * and channel starts as "default".
 */
package com.bytedance.deviceinfo;

import android.content.Context;

import com.bytedance.sdk.deviceinfo.core.DeviceIdStore;
import com.bytedance.sdk.deviceinfo.core.SdkCore;
import com.bytedance.sdk.deviceinfo.core.SdkStats;

import java.util.concurrent.ConcurrentHashMap;

public final class DeviceSdk {

    private static SdkCore core;
    private static SdkStats stats = new SdkStats();
    private static String channel = "default";
    /**
     * Set by init.
     */
    private static boolean initialized;
    private static long initTime;
    private static ServiceRegistry registry = new ServiceRegistry();
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed store
     * to other threads.
     */
    private static volatile DeviceIdStore instance = null;
    private static Context context;
    private static volatile String deviceId;
    private static volatile ConcurrentHashMap<Integer, String> cache;

    private static volatile int state;

    public static SdkCore getCore() {
        return core;
    }

    public static ServiceRegistry getRegistry() {
        return registry;
    }

    public static DeviceIdStore getInstance() {
        if (instance == null) {
            synchronized (DeviceSdk.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a store.
                if (instance == null) {
                    instance = new DeviceIdStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces the core and context, but a DeviceIdStore already built keeps the context
     * it was given. The flag is set last, after core and context are assigned.
     */
    static void init(Context ctx, DeviceInfoProvider infoProvider) {
        initTime = System.currentTimeMillis();
        context = ctx;
        core = new SdkCore(ctx, infoProvider);
        initialized = true;
    }

    public static Context getContext() {
        return context;
    }

    public static SdkStats getStats() {
        return stats;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static ConcurrentHashMap<Integer, String> getCache() {
        return cache;
    }

    public static int getState() {
        return state;

    }

    public static String getDeviceId() {
        return deviceId;
    }

}
