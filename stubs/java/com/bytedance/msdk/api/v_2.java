// Stand-in for the mediation SDK's ad error (code and message) (com.bytedance.msdk.api.v_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api;

public class v_2 {
    public int v;
    public String ga;

    public v_2(int code, String message) {
        this.v = code;
        this.ga = message;
    }
}
