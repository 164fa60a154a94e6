// Stand-in for the mediation SDK's loaded ad (com.bytedance.msdk.ad.BaseAd; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.ad;

public class BaseAd {
}
