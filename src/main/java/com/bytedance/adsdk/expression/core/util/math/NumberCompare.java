/*
 * Compares as "greater than" in the wider operand type and boxes the Boolean. For example, 3 >
 * 2.5f is compared as floats and gives true.
 */
package com.bytedance.adsdk.expression.core.util.math;

public final class NumberCompare {

    private NumberCompare() {
    }

    /** Boolean left > right after promotion; false when left is no Number. */
    public static Object isGreater(Object left, Number right) {
        if (!(left instanceof Number)) {
            return false;
        }
        Number a = (Number) left;
        switch (Promotion.of(a, right)) {
            // Int and long both compare as long, which is exact for either type.
            case Promotion.INT:
            case Promotion.LONG:
                return a.longValue() > right.longValue();
            case Promotion.FLOAT:
                return a.floatValue() > right.floatValue();
            default:
                return a.doubleValue() > right.doubleValue();
        }
    }
}
