// Stand-in for the mediation SDK's native register listener (com.bytedance.msdk.api.m.v.ga.nl.m; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.nl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface m {
    void v(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> otherViews, com.bytedance.msdk.api.m.v.j.yy dislike);
}
