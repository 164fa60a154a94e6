// Stand-in for the mediation SDK's listener marker (com.bytedance.msdk.v.ga.d; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.v.ga;

public interface d {
}
