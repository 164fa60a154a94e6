// Stand-in for the ad SDK's express template adapter (com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressUgenoAdapter; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import com.bytedance.adsdk.ugeno.adapter.UgenoAdapter;

public class ExpressUgenoAdapter implements UgenoAdapter {
}
