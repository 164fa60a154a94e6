// Stand-in for the ad SDK's request params (com.bytedance.sdk.openadsdk.core.model.AdRequestParams; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.model;

public class AdRequestParams {
}
