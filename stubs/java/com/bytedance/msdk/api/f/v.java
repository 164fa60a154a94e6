// Stand-in for the mediation SDK's custom-adapter error (com.bytedance.msdk.api.f.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.f;

public class v {
}
