// Stand-in for the ad SDK's ad response (kept as its JSON) (com.bytedance.sdk.openadsdk.core.model.AdResponse; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AdResponse {
    private final JSONObject json;
    private String cacheId;
    private String cacheExtra;

    public AdResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getCacheConfig() {
        return json.optJSONObject("cache_config");
    }

    public JSONObject toJson() {
        return json;
    }

    public String getCacheId() {
        return cacheId;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    public String getCacheExtra() {
        return cacheExtra;
    }

    public void setCacheExtra(String cacheExtra) {
        this.cacheExtra = cacheExtra;
    }

    public long getCacheTimeSeconds() {
        return json.optLong("cache_time");
    }

    public void setCached(boolean cached) {
    }

    public void setDataSource(int dataSource) {
    }

    public long getExpireTime() {
        return json.optLong("expire_time");
    }

    public void setExpireTime(long expireTime) {
        try {
            json.put("expire_time", expireTime);
        } catch (JSONException ignored) {
        }
    }

    public String getCacheText() {
        return json.toString();
    }

    public JSONObject getExtraInfo() {
        return json.optJSONObject("ext");
    }
}
