// Stand-in for the ad SDK's service-method annotation (com.bytedance.sdk.openadsdk.ats.ATSMethod; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ATSMethod {
    int value();
}
