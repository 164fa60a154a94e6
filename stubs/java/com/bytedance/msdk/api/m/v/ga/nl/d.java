// Stand-in for the mediation SDK's ready checker (com.bytedance.msdk.api.m.v.ga.nl.d; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.nl;

public interface d {
    boolean v();
}
