// Stand-in for a mediation SDK listener type (com.bytedance.msdk.api.m.v.j.yy; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.j;

public interface yy {
}
