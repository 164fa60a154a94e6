// Stand-in for the mediation SDK's ad slot (com.bytedance.msdk.api.model.AdSlot; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.model;

public class AdSlot {
}
