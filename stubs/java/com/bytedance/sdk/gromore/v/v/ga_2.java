// Stand-in for the GroMore ad info (com.bytedance.sdk.gromore.v.v.ga_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v;

public interface ga_2 {
}
