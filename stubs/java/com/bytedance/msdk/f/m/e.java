// Stand-in for the mediation SDK's native ad manager (com.bytedance.msdk.f.m.e; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.f.m;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.f_2;
import com.bytedance.msdk.api.ga_2;

import java.util.List;
import java.util.Map;

public interface e {
    boolean x();
    List<ga_2> z();
    List<f_2> e();
    f_2 u();
    List<f_2> wl();
    f_2 yh();
    void v();
    void v(com.bytedance.msdk.api.m.v.zv.ga listener);
    void v(com.bytedance.msdk.api.m.v.zv.do_ listener);
    void v(com.bytedance.msdk.api.m.v.zv.m listener);
    View ug();
    View uw();
    View i();
    int l();
    Map<String, Object> t();
    int[] rf();
    void qu();
    void v(com.bytedance.msdk.api.m.v.ga_2 listener);
    void v(ViewGroup container);
    void ga(ViewGroup container);
    void v(ViewGroup container, Activity activity);
}
