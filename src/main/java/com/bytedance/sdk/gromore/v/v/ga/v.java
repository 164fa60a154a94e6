package com.bytedance.sdk.gromore.v.v.ga;

import java.util.Map;

/**
 * Every getter reads from the wrapped ad's jt() object and returns null when either the ad or that
 * object is missing.
 */
public class v extends com.bytedance.sdk.openadsdk.s.ga.ga.f {

    private com.bytedance.msdk.api.m.v.f.v v;

    public v(com.bytedance.msdk.api.m.v.f.v ad) {
        this.v = ad;
    }

    @Override
    public String v() {
        if (v != null && v.jt() != null) {
            return v.jt().f();
        }
        return null;
    }

    @Override
    public String ga() {
        if (v != null && v.jt() != null) {
            return v.jt().zv();
        }
        return null;
    }

    @Override
    public String f() {
        if (v != null && v.jt() != null) {
            return v.jt().m();
        }
        return null;
    }

    @Override
    public String m() {
        if (v != null && v.jt() != null) {
            return v.jt().nl();
        }
        return null;
    }

    /**
     * Returns the map from jt() as is, or null; callers must handle null rather than an empty map.
     */
    @Override
    public Map<String, String> do__3() {
        if (v != null && v.jt() != null) {
            return v.jt().j();
        }
        return null;
    }

    @Override
    public String d() {
        if (v != null && v.jt() != null) {
            return v.jt().d();
        }
        return null;
    }

    @Override
    public String j() {
        if (v != null && v.jt() != null) {
            return v.jt().ga();
        }
        return null;
    }

    @Override
    public String nl() {
        if (v != null && v.jt() != null) {
            return v.jt().v();
        }
        return null;
    }
}
