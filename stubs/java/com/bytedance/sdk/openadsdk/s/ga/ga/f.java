// Stand-in for the ad SDK's app-info base (com.bytedance.sdk.openadsdk.s.ga.ga.f; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.s.ga.ga;

import java.util.Map;

public abstract class f {
    public abstract String v();
    public abstract String ga();
    public abstract String f();
    public abstract String m();
    public abstract Map<String, String> do__3();
    public abstract String d();
    public abstract String j();
    public abstract String nl();
}
