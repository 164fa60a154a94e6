/*
 * Callback interface with two no-argument methods and one that receives a v_2 error.
 */
package com.bytedance.msdk.api.m.v.d;

import com.bytedance.msdk.api.v_2;

public interface ga {
    void ga();
    void v();
    void v(v_2 adError);
}
