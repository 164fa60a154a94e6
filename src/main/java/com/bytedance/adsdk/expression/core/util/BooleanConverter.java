package com.bytedance.adsdk.expression.core.util;

public final class BooleanConverter {

    private BooleanConverter() {
    }

    /** Only Boolean.TRUE is true; null and every other value are false. */
    public static boolean toBoolean(Object value) {
        // Calling equals on the constant keeps a null value from throwing.
        return Boolean.TRUE.equals(value);
    }
}
