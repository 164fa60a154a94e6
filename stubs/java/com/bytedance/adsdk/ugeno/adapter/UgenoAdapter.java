// Stand-in for the template engine's adapter (com.bytedance.adsdk.ugeno.adapter.UgenoAdapter; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.adsdk.ugeno.adapter;

public interface UgenoAdapter {
}
