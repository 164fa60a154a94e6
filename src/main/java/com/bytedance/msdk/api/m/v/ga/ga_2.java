/*
 * Abstract base whose t() returns the protected field d and whose yh() returns an empty string.
 */
package com.bytedance.msdk.api.m.v.ga;

public abstract class ga_2 extends com.bytedance.msdk.v.v_2 {
    protected String d;

    @Override
    public String t() {
        return d;
    }

    @Override
    public String yh() {
        return "";
    }
}
