// Stand-in for the ad SDK's click info (com.bytedance.sdk.component.adexpress.InteractionInfo; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.component.adexpress;

public class InteractionInfo {
}
