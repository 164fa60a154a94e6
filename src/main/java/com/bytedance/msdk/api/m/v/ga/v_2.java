/*
 * Holds an int code and a message that are set only in the constructor; v() returns the code, ga()
 * returns the message, and toString prints both.
 */
package com.bytedance.msdk.api.m.v.ga;

public class v_2 {
    private int code;
    private String message;

    public v_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int v() {
        return code;
    }

    public String ga() {
        return message;
    }

    @Override
    public String toString() {
        return "GMCustomAdError{" +
                "mCode=" + code +
                ", mMessage='" + message + '\'' +
                '}';
    }
}
