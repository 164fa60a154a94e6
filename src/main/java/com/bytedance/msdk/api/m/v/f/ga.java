/*
 * Extends com.bytedance.msdk.v.ga.d with a no-argument callback and one that receives a View.
 */
package com.bytedance.msdk.api.m.v.f;

import android.view.View;

public interface ga extends com.bytedance.msdk.v.ga.d {

    void v();


    void v(View view);

}
