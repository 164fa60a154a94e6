/*
 * Extends ga with a callback taking two floats and one taking a View, a String and an int.
 */
package com.bytedance.msdk.api.m.v.f;

import android.view.View;

public interface do_ extends ga {
    void v(float x,float y);

    void v(View widget, String info, int type);
}
