// Stand-in for the mediation SDK's ad-source item (com.bytedance.msdk.api.ga_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api;

public class ga_2 {
}
