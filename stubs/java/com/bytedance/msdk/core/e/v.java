// Stand-in for the mediation SDK's bridge registry (com.bytedance.msdk.core.e.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.core.e;

import com.bykv.vk.openvk.api.proto.Bridge;

public class v {
    private static final v INSTANCE = new v();
    public static v v() {
        return INSTANCE;
    }

    public void v(Bridge bridge) {
    }
}
