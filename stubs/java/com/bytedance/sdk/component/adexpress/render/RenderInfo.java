// Stand-in for the ad SDK's render info (com.bytedance.sdk.component.adexpress.render.RenderInfo; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.component.adexpress.render;

public class RenderInfo {
}
