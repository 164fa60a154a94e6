// Stand-in for the ad SDK's per-ad-type cache storage (kept in memory) (com.bytedance.sdk.openadsdk.core.cache.CacheStorage; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStorage {
    private final Map<String, AdCacheEntry> entries = new ConcurrentHashMap<>();
    private final Map<String, Long> expireBuckets = new ConcurrentHashMap<>();

    public CacheStorage(int type) {
    }

    /** expireTime is a 3-hour bucket number; the entry is served while the current bucket is not past it. */
    public void save(String key, AdCacheEntry entry, boolean isMem, long expireTime) {
        entries.put(key, entry);
        expireBuckets.put(key, expireTime);
    }

    public AdCacheEntry load(String key, boolean memFirst, long maxCacheTime) {
        AdCacheEntry entry = entries.get(key);
        Long bucket = expireBuckets.get(key);
        if (entry == null || bucket == null || System.currentTimeMillis() / 1000L / 60L / 60L / 3L > bucket) {
            return null;
        }
        return entry;
    }

    public void remove(String key) {
        entries.remove(key);
    }

    public void expire(String key) {
        entries.remove(key);
    }

    public void invalidate(String key) {
        entries.remove(key);
    }

    /** The key then holds the text in place of the ad: the ad counts as used. */
    public void saveText(String key, String text) {
        entries.remove(key);
    }

    public void saveTextFlagged(String key, String text, boolean flag) {
        saveText(key, text);
    }

    public void clearAll() {
        entries.clear();
    }

    public interface CacheListener {
    }

    public static class AdCacheEntry {
        public final String data;
        public final String id;
        public final String extra;

        public AdCacheEntry(String data, String id, long cacheMs, String extra) {
            this.data = data;
            this.id = id;
            this.extra = extra;
        }
    }
}
