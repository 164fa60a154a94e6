// Stand-in for the mediation SDK's custom loader base (com.bytedance.msdk.v.v_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.v;

public abstract class v_2 {
    public abstract String t();

    public abstract String yh();
}
