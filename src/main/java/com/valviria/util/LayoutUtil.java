package com.valviria.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

/** Status-bar helpers for the full-screen title bars. */
public class LayoutUtil {

    /** Moves the view below the status bar: adds its height to the top padding (and to a fixed height). */
    public static void setPaddingSmart(Context ctx, View view) {
        int h = ImmersionBar.getStatusBarHeight(ctx);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows. MATCH_PARENT and WRAP_CONTENT are negative and are left as
        // they are.
        if (lp != null && lp.height > 0) {
            lp.height += h;
            view.setLayoutParams(lp);
        }
        // Calling this twice on the same view adds the status-bar height twice, to both padding
        // and height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void darkMode(Activity activity) {
        darkMode(activity, true);
    }

    /** dark: dark status-bar icons (for light backgrounds). */
    public static void darkMode(Activity activity, boolean dark) {
        // Dark status-bar icons exist only from API 23. Earlier versions keep the default icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Other system UI flags are kept, and only the light-status-bar bit changes.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
