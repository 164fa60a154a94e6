/*
 * Listener interface extending d, with five no-argument callbacks and one that receives a v_2
 * error.
 */
package com.bytedance.msdk.api.m.v.do_;

import com.bytedance.msdk.api.v_2;
import com.bytedance.msdk.v.ga.d;

public interface v extends d {

    void do__3();

    void f();

    void ga();

    void m();

    void v();

    void v(v_2 adError);
}
