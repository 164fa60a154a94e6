// Stand-in for the GroMore ad-info manager (com.bytedance.sdk.gromore.v.v.m.l; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v.m;

import com.bytedance.sdk.gromore.v.v.ga_2;
import com.bytedance.sdk.gromore.v.v.m_2;

import java.util.List;

public interface l {
    boolean v();
    List<m_2> ga();
    List<ga_2> f();
    ga_2 m();
    List<ga_2> do__3();
    ga_2 d();
    boolean j();
    void v(boolean mute);
    boolean nl();
    void zv();
    void k();
    void v(t callback);
}
