// Stand-in for the ad SDK's material converter (com.bytedance.sdk.openadsdk.core.meta.MaterialMetaConverter; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.meta;

import com.bytedance.sdk.openadsdk.core.model.AdResponse;

import org.json.JSONObject;

public class MaterialMetaConverter {
    public static JSONObject convert(AdResponse adResponse) {
        return adResponse.toJson();
    }
}
