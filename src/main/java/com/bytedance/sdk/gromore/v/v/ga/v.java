/*
 * Exposes eight values read from the object returned by ad.jt(), one per override. The getter
 * names do not match the inner names; for example, nl() reads jt().v() and j() reads jt().ga().
 * Each call invokes jt() afresh, once for the null check and once for the read. It returns null
 * when ad or jt() is null, and that includes the map from do__3().
 */
package com.bytedance.sdk.gromore.v.v.ga;

import java.util.Map;

public class v extends com.bytedance.sdk.openadsdk.s.ga.ga.f {

    private com.bytedance.msdk.api.m.v.f.v ad;

    public v(com.bytedance.msdk.api.m.v.f.v ad) {
        this.ad = ad;
    }

    @Override
    public String v() {
        if (ad != null && ad.jt() != null) {
            return ad.jt().f();
        }
        return null;
    }

    @Override
    public String ga() {
        if (ad != null && ad.jt() != null) {
            return ad.jt().zv();
        }
        return null;
    }

    @Override
    public String f() {
        if (ad != null && ad.jt() != null) {
            return ad.jt().m();
        }
        return null;
    }

    @Override
    public String m() {
        if (ad != null && ad.jt() != null) {
            return ad.jt().nl();
        }
        return null;
    }

    @Override
    public Map<String, String> do__3() {
        if (ad != null && ad.jt() != null) {
            // The map is returned as obtained from jt().j(), with no copy made here.
            return ad.jt().j();
        }
        return null;
    }

    @Override
    public String d() {
        if (ad != null && ad.jt() != null) {
            return ad.jt().d();
        }
        return null;
    }

    @Override
    public String j() {
        if (ad != null && ad.jt() != null) {
            return ad.jt().ga();
        }
        return null;
    }

    @Override
    public String nl() {
        if (ad != null && ad.jt() != null) {
            return ad.jt().v();
        }
        return null;
    }
}
