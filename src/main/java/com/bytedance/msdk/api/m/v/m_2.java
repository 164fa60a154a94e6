/*
 * Single-method callback interface whose v() takes no arguments and returns nothing.
 */
package com.bytedance.msdk.api.m.v;

public interface m_2 {
    void v();
}
