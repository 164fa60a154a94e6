/*
 * Divides in the wider type, so 7 / 2 gives 3 while 7 / 2.0 gives 3.5. An int or long zero divisor
 * throws ArithmeticException; float and double give Infinity or NaN.
 */
package com.bytedance.adsdk.expression.core.util.math;

public final class NumberDivide {

    private NumberDivide() {
    }

    public static Object divide(Number a, Number b) {
        switch (Promotion.of(a, b)) {
            case Promotion.INT:
                return a.intValue() / b.intValue();
            case Promotion.LONG:
                return a.longValue() / b.longValue();
            case Promotion.FLOAT:
                return a.floatValue() / b.floatValue();
            default:
                return a.doubleValue() / b.doubleValue();
        }
    }
}
