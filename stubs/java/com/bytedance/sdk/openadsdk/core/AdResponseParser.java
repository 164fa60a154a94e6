// Stand-in for the ad SDK's response parser (com.bytedance.sdk.openadsdk.core.AdResponseParser; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdResponse;

import org.json.JSONObject;

public class AdResponseParser {
    public static AdResponse parse(JSONObject json) {
        return new AdResponse(json);
    }
}
