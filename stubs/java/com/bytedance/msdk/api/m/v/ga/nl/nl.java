// Stand-in for the mediation SDK's ad source info (com.bytedance.msdk.api.m.v.ga.nl.nl; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.nl;

public interface nl {
    int v();
}
