// Stand-in for the mediation SDK's ad info (com.bytedance.msdk.api.f_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api;

public class f_2 {
}
