// Stand-in for the mediation SDK's ad manager (com.bytedance.msdk.core.admanager.do_; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.core.admanager;

import com.bytedance.msdk.api.f_2;
import com.bytedance.msdk.api.ga_2;

import java.util.List;

public interface do_ {
    List<ga_2> h();
    List<f_2> zk();
    List<f_2> py();
}
