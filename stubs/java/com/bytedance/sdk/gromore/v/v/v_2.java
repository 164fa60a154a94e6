// Stand-in for the GroMore error (com.bytedance.sdk.gromore.v.v.v_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v;

public class v_2 {
    public v_2(int code, String message) {
    }
}
