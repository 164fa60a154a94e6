// Stand-in for the mediation SDK's error helper (com.bytedance.msdk.core.error.ErrorHelper; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.core.error;

public class ErrorHelper {
    public static String getErrorInfo(Throwable t) {
        return t.getClass().getSimpleName() + ": " + t.getMessage();
    }
}
