/*
 * Callback interface with two v overloads, one taking a v_2 and the other a String.
 */
package com.bytedance.msdk.api.m.v;

public interface f_2 {
    void v(com.bytedance.msdk.api.v_2 adInfo);

    void v(String msg);
}
