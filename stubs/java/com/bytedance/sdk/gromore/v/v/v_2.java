// Stand-in for the GroMore error (com.bytedance.sdk.gromore.v.v.v_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v;

public class v_2 {
    private final int code;
    private final String message;

    public v_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
