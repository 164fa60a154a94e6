// Stand-in for the ad SDK's template render config (com.bytedance.sdk.openadsdk.core.ugeno.express.UgenoRenderConfig; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import com.bytedance.adsdk.ugeno.adapter.UgenoAdapter;

import org.json.JSONObject;

public class UgenoRenderConfig {

    public static class Builder {
        private final UgenoRenderConfig config = new UgenoRenderConfig();

        public void setTemplateParams(JSONObject templateParams) {
        }

        public void setTemplateJson(JSONObject templateJson) {
        }

        public void setAdapter(UgenoAdapter adapter) {
        }

        public void setHeight(int height) {
        }

        public void setWidth(int width) {
        }

        public void setSettings(JSONObject settings) {
        }

        public void setExtraInfo(JSONObject extraInfo) {
        }

        public UgenoRenderConfig build() {
            return config;
        }
    }
}
