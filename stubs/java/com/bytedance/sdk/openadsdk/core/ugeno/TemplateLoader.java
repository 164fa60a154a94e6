// Stand-in for the ad SDK's template loader (no template server: a load answers an empty template) (com.bytedance.sdk.openadsdk.core.ugeno.TemplateLoader; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.model.AdResponse;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TemplateLoader {
    private static final Map<String, JSONObject> CACHE = new ConcurrentHashMap<>();

    public static JSONObject getCachedTemplate(String templateId, String version) {
        return CACHE.get(templateId + "_" + version);
    }

    public static void loadTemplate(String templateId, String version, TemplateCallback callback) {
        callback.onLoaded("{}");
    }

    public static JSONObject buildTemplateParams(AdResponse adResponse, ViewGroup container, boolean cacheEnabled) {
        return adResponse.toJson();
    }
}
