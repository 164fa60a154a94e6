// Stand-in for the ad SDK's template render config (com.bytedance.sdk.openadsdk.core.ugeno.express.UgenoRenderConfig; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import com.bytedance.adsdk.ugeno.adapter.UgenoAdapter;

import org.json.JSONObject;

public class UgenoRenderConfig {
    private JSONObject templateParams;
    private JSONObject templateJson;
    private UgenoAdapter adapter;
    private int width;
    private int height;
    private JSONObject settings;
    private JSONObject extraInfo;

    public static class Builder {
        private final UgenoRenderConfig config = new UgenoRenderConfig();

        public void setTemplateParams(JSONObject templateParams) {
            config.templateParams = templateParams;
        }

        public void setTemplateJson(JSONObject templateJson) {
            config.templateJson = templateJson;
        }

        public void setAdapter(UgenoAdapter adapter) {
            config.adapter = adapter;
        }

        public void setHeight(int height) {
            config.height = height;
        }

        public void setWidth(int width) {
            config.width = width;
        }

        public void setSettings(JSONObject settings) {
            config.settings = settings;
        }

        public void setExtraInfo(JSONObject extraInfo) {
            config.extraInfo = extraInfo;
        }

        public UgenoRenderConfig build() {
            return config;
        }
    }
}
