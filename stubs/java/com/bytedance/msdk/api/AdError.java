// Stand-in for the mediation SDK's load error (com.bytedance.msdk.api.AdError; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError(String message) {
        this(-1, message);
    }

    public static String getMessageByCode(int code) {
        return code == 840040 ? "ad unit config is null" : "error " + code;
    }
}
