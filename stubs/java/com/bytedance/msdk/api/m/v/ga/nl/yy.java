// Stand-in for the mediation SDK's lifecycle listener (com.bytedance.msdk.api.m.v.ga.nl.yy; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.nl;

public interface yy {
    void v();
    void ga();
    void f();
}
