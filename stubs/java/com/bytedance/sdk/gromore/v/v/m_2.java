// Stand-in for the GroMore source ad info (com.bytedance.sdk.gromore.v.v.m_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v;

public interface m_2 {
}
