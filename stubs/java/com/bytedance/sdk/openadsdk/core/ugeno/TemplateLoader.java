// Stand-in for the ad SDK's template loader (no template server: nothing is cached, a load answers an empty template) (com.bytedance.sdk.openadsdk.core.ugeno.TemplateLoader; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.model.AdResponse;

import org.json.JSONObject;

public class TemplateLoader {
    public static JSONObject getCachedTemplate(String templateId, String version) {
        return null;
    }

    public static void loadTemplate(String templateId, String version, TemplateCallback callback) {
        callback.onLoaded("{}");
    }

    public static JSONObject buildTemplateParams(AdResponse adResponse, ViewGroup container, boolean cacheEnabled) {
        return adResponse.toJson();
    }
}
