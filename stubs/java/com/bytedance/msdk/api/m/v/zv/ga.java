// Stand-in for the mediation SDK's native ad listener (com.bytedance.msdk.api.m.v.zv.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.zv;

public interface ga {
    void j();
    void w_();
    void d_(com.bytedance.msdk.api.v_2 error);
    void v(int code);
    void ga(int errorCode);
}
