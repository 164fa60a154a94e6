/*
 * Holds SDK registrations: params providers keyed by event type, one merged string parameter map,
 * several copy-on-write lists and a single crash callback. Package code adds params and sets the
 * callback. The public getters hand out the live collections rather than copies.
 */
package com.bytedance.deviceinfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceRegistry {
    private Map<EventType, List<ParamsProvider>> listenersByEvent = new HashMap<>();
    private Map<String, String> params = new HashMap<>();
    private final List<Object> callbacks = new CopyOnWriteArrayList<>();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final List<Object> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<Object> workQueue = new CopyOnWriteArrayList<>();
    /**
     * Stays null until setCrashCallback is called.
     */
    private CrashCallback crashCallback = null;

    /**
     * Returns null when no provider list is stored for the event.
     */
    public List<ParamsProvider> getEventListeners(EventType event) {
        return listenersByEvent.get(event);
    }

    /**
     * putAll overwrites existing keys, so for a duplicate key the value from the latest call wins.
     */
    void putParams(Map<? extends String, ? extends String> data) {
        params.putAll(data);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public List<Object> getListeners() {
        return listeners;
    }

    public List<Object> getWorkQueue() {
        return workQueue;
    }

    void setCrashCallback(CrashCallback callback) {
        this.crashCallback = callback;
    }

    public CrashCallback getCrashCallback() {
        return crashCallback;
    }
}
