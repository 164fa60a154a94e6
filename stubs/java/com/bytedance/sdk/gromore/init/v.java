// Stand-in for the GroMore init state (the mediation SDK is not present: no init info) (com.bytedance.sdk.gromore.init.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.init;

public class v {
    public static Object v() {
        return null;
    }
}
