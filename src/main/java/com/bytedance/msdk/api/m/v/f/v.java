/*
 * Interface extending com.bytedance.msdk.ga.ga. It declares many getters that return strings,
 * ints, doubles, Views, maps and flags, two registration overloads that bind a container to lists
 * of views, and setters for ga and zv listeners. Three members are marked deprecated, but every
 * implementer must still provide them.
 */
package com.bytedance.msdk.api.m.v.f;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.f_2;
import com.bytedance.msdk.api.m.v.j.yy;
import com.bytedance.msdk.api.m.v.j.zv;

import java.util.List;
import java.util.Map;

public interface v extends com.bytedance.msdk.ga.ga {

    int c();

    String d();

    String do__3();

    View e();

    boolean f();

    m ga();

    void ga(boolean clickable);

    boolean ht();

    String j();

    com.bytedance.msdk.api.m.v.j.ga jt();

    int k();

    f_2 l();

    double ld();

    @Deprecated
    com.bytedance.msdk.ga.do_ m();

    @Deprecated
    boolean mu();

    String nl();

    void np();

    boolean o();

    void pr();

    Map<String, Object> qu();

    int r();

    List<String> s();

    @Deprecated
    String u();

    int ug();

    String v();

    /**
     * Both registration overloads take a container and three view lists; this one also takes an
     * Activity and a yy, while the other takes a further view list and a single View.
     */
    void v(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> otherViews, yy dislike);

    void v(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> otherViews, List<View> logoView, View tipView);

    void v(ga listener);

    void v(zv listener);

    void w();

    View wl();

    f_2 x();

    int xo();

    void y();

    String yh();

    int yy();

    String z();

    Map<String, Object> zk();
}
