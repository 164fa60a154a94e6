// Stand-in for the ad SDK's constants (com.bytedance.sdk.openadsdk.TTAdConstant; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
    }
}
