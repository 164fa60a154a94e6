/*
 * Declares the "embed_applog" interface: getters for an app id and an SDK key, plus a call that
 * encrypts bytes with a given version.
 */
package com.bytedance.sdk.component.embed;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

@ATSApi("embed_applog")
public interface EmbedAppLogApi {
    @ATSMethod(1)
    String getAppId();

    @ATSMethod(2)
    String getSdkKey();

    @ATSMethod(3)
    byte[] encrypt(byte[] data, int version);
}
