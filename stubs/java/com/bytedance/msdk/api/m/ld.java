// Stand-in for the mediation SDK's extra-ad bidding hook (com.bytedance.msdk.api.m.ld; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m;

import java.util.Map;

public interface ld {
    void v(boolean win, double price, int lossReason, Map<String, Object> extra);
}
