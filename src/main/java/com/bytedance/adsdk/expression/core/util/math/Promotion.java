package com.bytedance.adsdk.expression.core.util.math;

/**
 * Java's binary numeric promotion: the wider of the two operands' types, int < long < float < double.
 */
final class Promotion {

    static final int INT = 0;
    static final int LONG = 1;
    static final int FLOAT = 2;
    static final int DOUBLE = 3;

    private Promotion() {
    }

    static int of(Number a, Number b) {
        // The larger rank wins, so an Integer with a Float promotes to FLOAT.
        return Math.max(rank(a), rank(b));
    }

    private static int rank(Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return INT;
        }
        if (n instanceof Long) {
            return LONG;
        }
        // Any other Number, such as BigDecimal, ranks as DOUBLE.
        return n instanceof Float ? FLOAT : DOUBLE;
    }
}
