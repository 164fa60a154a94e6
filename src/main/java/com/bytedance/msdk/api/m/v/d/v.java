/*
 * Listener interface extending d, with eight no-argument callbacks and two single-argument error
 * callbacks that take different error types.
 */
package com.bytedance.msdk.api.m.v.d;

import com.bytedance.msdk.api.v_2;
import com.bytedance.msdk.v.ga.d;

public interface v extends d {
    void d();
    void do__3();
    void f();
    void ga();
    void j();
    void m();
    void nl();
    void v();
    void v(com.bytedance.msdk.api.f.v error);
    void v(v_2 adError);
}
