package com.valviria.util;

import android.view.View;

/** Click listener that drops repeated clicks within a short interval. */
public class ClickUtil {

    private static final long INTERVAL = 500L;
    private static long lastClick;

    public interface OnEvent {
        void onEventClick();
    }

    public static void doubleClick(View view, OnEvent event) {
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - lastClick >= INTERVAL) {
                lastClick = now;
                event.onEventClick();
            }
        });
    }
}
