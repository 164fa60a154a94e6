package com.valviria.util;

import android.view.View;

/** Click listener that drops repeated clicks on the same view within a short interval. */
public class ClickUtil {

    private static final long INTERVAL = 500L;

    public interface OnEvent {
        void onEventClick();
    }

    public static void doubleClick(View view, OnEvent event) {
        // Starts at -INTERVAL so the first click always passes. The array lets the lambda update
        // the value.
        long[] lastClick = {-INTERVAL};
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            // e.g. clicks at 1000 and 1300 ms: the second is dropped.
            if (now - lastClick[0] >= INTERVAL) {
                lastClick[0] = now;
                event.onEventClick();
            }
        });
    }
}
