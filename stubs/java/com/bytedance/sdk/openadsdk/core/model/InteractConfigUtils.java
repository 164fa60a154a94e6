// Stand-in for the ad SDK's interact config helper (remote switch off, no ad ready) (com.bytedance.sdk.openadsdk.core.model.InteractConfigUtils; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONObject;

public class InteractConfigUtils {
    public static boolean isVisibleEventEnabled() {
        return false;
    }

    public static boolean isExpressReady(AdResponse adResponse) {
        return false;
    }

    public static boolean isPlayableReady(AdResponse adResponse) {
        return false;
    }

    public static InteractConfig getInteractConfig(AdResponse adResponse) {
        JSONObject json = adResponse.toJson().optJSONObject("interact_config");
        return new InteractConfig(json != null ? json : new JSONObject());
    }

    public static class InteractConfig {
        private final JSONObject json;

        InteractConfig(JSONObject json) {
            this.json = json;
        }

        public boolean isSizeMatched(int width, int height) {
            return width >= json.optInt("min_width") && height >= json.optInt("min_height");
        }

        public String getTemplateId() {
            return json.optString("template_id");
        }

        public String getTemplateVersion() {
            return json.optString("template_version");
        }
    }
}
