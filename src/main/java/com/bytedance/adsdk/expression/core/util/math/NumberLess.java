package com.bytedance.adsdk.expression.core.util.math;

public final class NumberLess {

    private NumberLess() {
    }

    /** Boolean left < right after promotion; false when left is no Number. */
    public static Object isLess(Object left, Number right) {
        // Computed as right > left, with the operands swapped.
        return left instanceof Number && (Boolean) NumberCompare.isGreater(right, (Number) left);
    }
}
