// Stand-in for the mediation SDK's ad unit config (com.bytedance.msdk.core.config.AdUnitConfig; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.core.config;

public class AdUnitConfig {
}
