/*
 * Compares numbers after widening both to the wider type.
 */
package com.bytedance.adsdk.expression.core.util.math;

public final class NumberEquality {

    private NumberEquality() {
    }

    /** Equal by value after promotion, so 2 == 2L == 2.0f. */
    public static boolean isEqual(Number a, Number b) {
        switch (Promotion.of(a, b)) {
            case Promotion.INT:
            case Promotion.LONG:
                return a.longValue() == b.longValue();
            case Promotion.FLOAT:
                return a.floatValue() == b.floatValue();
            default:
                // 0.1f against 0.1 compares as double, where 0.1f widens to a slightly different
                // value, so the result is false; NaN is never equal.
                return a.doubleValue() == b.doubleValue();
        }
    }
}
