package com.bytedance.msdk.api.m.v.ga;

public class v_2 {
    private int v;
    private String ga;

    /**
     * Plain immutable code and message pair; the message may be null.
     */
    public v_2(int code, String message) {
        v = code;
        ga = message;
    }

    public int v() {
        return v;
    }

    public String ga() {
        return ga;
    }

    @Override
    public String toString() {
        // The toString label is fixed text, independent of the class name.
        return "GMCustomAdError{" +
                "mCode=" + v +
                ", mMessage='" + ga + '\'' +
                '}';
    }
}
