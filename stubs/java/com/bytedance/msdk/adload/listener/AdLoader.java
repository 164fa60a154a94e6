// Stand-in for the mediation SDK's loader (com.bytedance.msdk.adload.listener.AdLoader; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.adload.listener;

import android.content.Context;

import com.bytedance.msdk.adload.model.response.AdModel;
import com.bytedance.msdk.api.model.AdSlot;

import java.util.Map;

public interface AdLoader {
    void load(Context context, AdModel adModel, AdSlot slot, Map<String, Object> extra);
}
