// Stand-in for the mediation SDK's app info (com.bytedance.msdk.api.m.v.j.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.j;

import java.util.Map;

public interface ga {
    String f();
    String zv();
    String m();
    String nl();
    String d();
    String ga();
    String v();
    Map<String, String> j();
}
