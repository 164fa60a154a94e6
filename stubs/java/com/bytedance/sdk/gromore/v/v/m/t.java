// Stand-in for the GroMore ad-info callback (com.bytedance.sdk.gromore.v.v.m.t; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v.m;

public interface t {
}
