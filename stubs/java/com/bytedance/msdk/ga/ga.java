// Stand-in for the mediation SDK's ad marker (com.bytedance.msdk.ga.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.ga;

public interface ga {
}
