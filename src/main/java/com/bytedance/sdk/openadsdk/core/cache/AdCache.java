/*
 * Caches ad responses per ad type, each type holding its own CacheStorage: types 3, 7 and 8 get
 * dedicated instances and every other type shares the type 0 one. save turns a response into
 * encoded JSON, wraps it with its cache id, lifetime and extra, and stores it with an expiry
 * counted in 3-hour periods. load reverses this and marks the response as cached. Responses whose
 * cache config sets save_type to 1 are never stored, and the remaining methods pass straight
 * through to the storage.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.CodecUtils;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdResponseParser;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.util.TimeUtils;

import org.json.JSONObject;

public class AdCache {
    private final CacheStorage storage;

    /**
     * Built when the class loads, so forType only ever hands out these four shared instances.
     */
    private static final AdCache cacheForType0 = new AdCache(0);
    private static final AdCache cacheForType3 = new AdCache(3);
    private static final AdCache cacheForType7 = new AdCache(7);
    private static final AdCache cacheForType8 = new AdCache(8);

    private AdCache(int type) {
        this.storage = new CacheStorage(type);
    }

    public static AdCache forType(int adType) {
        switch (adType) {
            case 3:
                return cacheForType3;
            case 7:
                return cacheForType7;
            case 8:
                return cacheForType8;
            default:
                // Any unlisted type, for example 1 or 5, falls back to the type 0 cache.
                return cacheForType0;
        }
    }

    public void save(AdRequest request, AdResponse response, boolean isMem) {
        if (request == null || response == null) {
            return;
        }

        // save_type 为 1 时不进行缓存
        int serverSaveType = response.getCacheConfig() != null ? response.getCacheConfig().optInt("save_type") : 0;
        // A missing cache config reads as 0, so such a response is stored.
        if (serverSaveType == 1) {
            return;
        }

        // do save
        final String key = request.getCacheKey();
        final String data = CodecUtils.encode(response.toJson().toString());
        // 以 3 小时为一段计数，再加上该广告的偏移量
        final long expireTime = System.currentTimeMillis() / 1000L / 60L / 60L / 3L + TimeUtils.getCacheExpireOffset(response);
        // Cache time arrives in seconds and is kept in milliseconds, so 600 becomes 600000.
        final CacheStorage.AdCacheEntry entry = new CacheStorage.AdCacheEntry(data, response.getCacheId(), response.getCacheTimeSeconds() * 1000L, response.getCacheExtra());
        // expireTime is a period index, not a timestamp: at 7,200,000,000 ms it is 7,200,000 s,
        // then 2000 h, then 666 periods after integer division, plus the offset.
        storage.save(key, entry, isMem, expireTime);
    }

    public AdResponse load(String key, boolean memFirst, long maxCacheTime) {
        final CacheStorage.AdCacheEntry entry = storage.load(key, memFirst, maxCacheTime);
        if (entry == null) {
            return null;
        }
        String data = CodecUtils.decode(entry.data);
        try {
            final AdResponse response = AdResponseParser.parse(new JSONObject(data));
            response.setCached(true);
            response.setDataSource(101);
            // Id and extra travel in the entry beside the encoded payload, so they are copied back
            // onto the parsed response.
            response.setCacheId(entry.id);
            response.setCacheExtra(entry.extra);
            return response;
        } catch (Exception ignored) {}
        return null;
    }

    public void remove(String key) {
        storage.remove(key);
    }

    public void expire(String key) {
        storage.expire(key);
    }

    public void invalidate(String cacheKey) {
        storage.invalidate(cacheKey);
    }

    public void saveText(String key, String text) {
        // Null or empty keys and texts are ignored without reaching storage.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(text)) {
            storage.saveText(key, text);
        }
    }

    public void saveTextFlagged(String key, String text, boolean withExtra) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(text)) {
            storage.saveTextFlagged(key, text, withExtra);
        }
    }

    public void clearAll() {
        storage.clearAll();
    }

    /**
     * 判断一个广告的数据是否支持缓存
     *
     * @param response 广告的数据
     * @return true 支持缓存 false 不支持缓存
     */
    public static boolean shouldCache(AdResponse response) {
        if (response == null) {
            return false;
        }

        int serverSaveType = response.getCacheConfig() != null ? response.getCacheConfig().optInt("save_type") : 0;
        if (serverSaveType == 1) {
            return false;
        }

        return true;
    }
}
