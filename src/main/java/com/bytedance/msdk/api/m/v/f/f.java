/*
 * Callback pair that receives either a v_2 error or a list of v objects.
 */
package com.bytedance.msdk.api.m.v.f;

import com.bytedance.msdk.api.v_2;

import java.util.List;

public interface f {
    void v(v_2 adError);

    void v(List<v> nativeAdList);
}
