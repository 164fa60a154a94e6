// Stand-in for the mediation SDK's dislike listener (com.bytedance.msdk.api.m.v.zv.do_; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.zv;

public interface do_ {
    void v();
    void ga();
}
