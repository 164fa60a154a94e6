// Stand-in for the GroMore empty ad info (com.bytedance.sdk.gromore.v.v.m.do_; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v.m;

import com.bytedance.sdk.gromore.v.v.ga_2;

public class do_ implements ga_2 {
}
