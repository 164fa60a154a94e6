package com.bytedance.adsdk.expression.engine.token;

import java.util.Locale;

/**
 * The keyword literals true, false and null, in any letter case.
 */
public final class Constants {

    private Constants() {
    }

    /** The keyword in lower case, or null when name is no keyword. */
    public static Object find(String name) {
        // Locale.ROOT keeps the lowering independent of the device locale; TRUE, True and true all
        // return "true".
        String keyword = name.toLowerCase(Locale.ROOT);
        if (keyword.equals("true") || keyword.equals("false") || keyword.equals("null")) {
            return keyword;
        }
        return null;
    }
}
