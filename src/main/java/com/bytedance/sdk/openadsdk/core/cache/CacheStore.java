/*
 * Contract for a keyed store of ad cache entries and plain text, covering writes, plain and
 * key-list lookups, deletion, clearing and listener binding. Entries are CacheStorage.AdCacheEntry
 * values, and several operations take a CacheStorage.CacheListener.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import java.util.List;

public interface CacheStore {
    void putEntry(String key, CacheStorage.AdCacheEntry entry, boolean memFirst, long maxAge, CacheStorage.CacheListener listener);
    CacheStorage.AdCacheEntry getEntryWithKeys(String key, CacheStorage.CacheListener listener, long timestamp, List<String> keys);
    CacheStorage.AdCacheEntry getEntry(String key, CacheStorage.CacheListener listener, long timestamp);
    void clearEntries(CacheStorage.CacheListener listener);
    void deleteEntry(String key);
    void removeEntry(String key);
    void bindListener(String key, CacheStorage.CacheListener listener);
    void putText(String key, String data);
    void putTextFlagged(String key, String data, boolean flag);
}
