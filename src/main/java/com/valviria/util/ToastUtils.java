/*
 * Shows short or long toasts through the context MainApplication holds, so callers need no
 * Activity of their own.
 */
package com.valviria.util;

import android.widget.Toast;

import com.app.main.MainApplication;

/** Toasts on the app context. */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(MainApplication.Companion.getCONTEXT(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(MainApplication.Companion.getCONTEXT(), text, Toast.LENGTH_LONG).show();
    }
}
