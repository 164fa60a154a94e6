// Stand-in for the GroMore native ad-info manager (com.bytedance.sdk.gromore.v.v.do_.d; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v.do_;

import com.bytedance.sdk.gromore.v.v.ga_2;
import com.bytedance.sdk.gromore.v.v.m_2;

import java.util.List;

public interface d {
    boolean v();
    List<m_2> ga();
    List<ga_2> f();
    ga_2 m();
    List<ga_2> do__3();
    ga_2 d();
    void j();
}
